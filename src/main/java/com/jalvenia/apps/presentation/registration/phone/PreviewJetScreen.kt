package com.jalvenia.apps.presentation.registration.phone

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a whole screen on a phone-sized device.
 */
@Preview(showBackground = true, device = Devices.PIXEL_4)
annotation class PreviewJetScreen
