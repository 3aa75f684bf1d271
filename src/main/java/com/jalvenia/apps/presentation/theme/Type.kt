/*
 * Bundled font resources for Compose text: lilitaFont is a bare Font, the other two are
 * single-font families.
 */
package com.jalvenia.apps.presentation.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.jalvenia.apps.R

val lilitaFont = Font(R.font.lilita_one)
val ralewayFont = FontFamily(Font(R.font.raleway_bold))
val gogona = FontFamily(Font(R.font.gogono_cocoa_mochi_cyrillic))
