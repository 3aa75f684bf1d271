package com.jalvenia.apps.presentation.theme

import androidx.compose.ui.graphics.Color

val splash = Color(0xFF2B0A3D)
val pink80 = Color(0xFFEFB8C8)

// Cards, dialogs and input fields: a dark container with a lighter field and border.
val input = Color(0xFF3D1456)
val onInput = Color(0xFF7B2FA8)

val notWhite = Color(0xFFFFF6E5)

// Title gradient: gold at the edges, pale yellow in the middle.
val latGrad = Color(0xFFFFB300)
val centerGrad = Color(0xFFFFF59D)

// Button text and its outline.
val regBtn = Color(0xFFFFF3E0)
val regBtnOut = Color(0xFF8D3B00)

val blackOverlay = Color(0x99000000)
