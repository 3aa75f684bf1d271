package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvenia.apps.presentation.theme.SlotsNewSpinTheme
import com.jalvenia.apps.presentation.theme.onInput
import com.togitech.ccp.component.TogiCountryCodePicker

/**
 * Phone field with a country code picker. Each edit is kept in the field and goes to
 * onValueChanged, so the caller holds the number too.
 */
@Composable
fun PhoneInput(
    onValueChanged: (String) -> Unit
) {
    // rememberSaveable keeps this text across activity recreation, unlike plain remember.
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    // Arguments in declaration order: modifier, text, onValueChange, shape, background color,
    // show country code, show flag, focused and unfocused border colors, cursor color, bottom style
    TogiCountryCodePicker(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(onInput),
        phoneNumber.value,
        {
            phoneNumber.value = it
            onValueChanged(it)
        },
        RoundedCornerShape(16.dp),
        Color.Transparent,
        true,
        true,
        Color.Transparent,
        Color.Transparent,
        Color.White,
        false
    )
}

@Preview
@Composable
fun PhoneInput_Preview() {
    SlotsNewSpinTheme(false) {
        // Empty callback, because the preview only renders the field and drops any input.
        PhoneInput {

        }
    }
}
