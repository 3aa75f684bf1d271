/*
 * Stand-in for the country code picker library (com.togitech.ccp), which no registry here serves:
 * a phone number field with a country code chooser, written from what this app calls. The number
 * the user typed and the chosen code are read back through fullPhoneNumber, onlyPhoneNumber and
 * isPhoneNumber; whether it is a valid number is left to libphonenumber.
 */
package com.togitech.ccp.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

private val phoneUtil = PhoneNumberUtil.getInstance()

// What the picker shown last holds, for the reads below.
private var region = Locale.getDefault().country.takeIf { it in phoneUtil.supportedRegions } ?: "US"
private var digits = ""

/** The chosen country code and the typed number, as "+<code><number>". */
val fullPhoneNumber: String
    get() = "+${phoneUtil.getCountryCodeForRegion(region)}$digits"

/** The typed number without the country code. */
val onlyPhoneNumber: String
    get() = digits

/** Whether fullPhoneNumber is a valid number of the chosen country. */
val isPhoneNumber: Boolean
    get() = runCatching { phoneUtil.isValidNumberForRegion(phoneUtil.parse(fullPhoneNumber, region), region) }
        .getOrDefault(false)

private fun flag(region: String): String =
    region.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

@Composable
fun TogiCountryCodePicker(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    shape: Shape,
    color: Color,
    showCountryCode: Boolean,
    showCountryFlag: Boolean,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    cursorColor: Color,
    bottomStyle: Boolean,
) {
    var expanded by remember { mutableStateOf(false) }
    var chosen by remember { mutableStateOf(region) }
    // The field shows the text its caller holds; each edit goes back through onValueChange.
    digits = text.filter(Char::isDigit)

    fun label(region: String) = listOfNotNull(
        flag(region).takeIf { showCountryFlag },
        "+${phoneUtil.getCountryCodeForRegion(region)}".takeIf { showCountryCode || !showCountryFlag }
    ).joinToString(" ")

    OutlinedTextField(
        value = digits,
        onValueChange = { value -> onValueChange(value.filter(Char::isDigit)) },
        modifier = modifier,
        shape = shape,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        leadingIcon = {
            Text(label(chosen), color = Color.White, modifier = Modifier.clickable { expanded = true }.padding(8.dp))
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                phoneUtil.supportedRegions.sorted().forEach { item ->
                    DropdownMenuItem(
                        text = { Text("${label(item)} $item") },
                        onClick = {
                            chosen = item
                            region = item
                            expanded = false
                        }
                    )
                }
            }
        },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = color,
            unfocusedContainerColor = color,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            cursorColor = cursorColor
        )
    )
}
