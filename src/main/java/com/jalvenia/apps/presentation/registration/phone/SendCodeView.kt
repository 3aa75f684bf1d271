/*
 * Draws the phone-number step of registration: a welcome header, a phone input, a start button
 * with a policy notice and link, and a demo button. The start button reads the number from
 * top-level values imported from the country-code picker library, not from this composable's own
 * state, and passes a string to onSendCodeClicked. The loading flag goes straight to that button.
 * A tap on the policy text opens the URL kept in its annotation through the platform URI handler.
 */
package com.jalvenia.apps.presentation.registration.phone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.theme.ralewayFont
import com.jalvenia.apps.presentation.view.DemoButton
import com.jalvenia.apps.presentation.view.PhoneInput
import com.jalvenia.apps.presentation.view.StartPlayButtonView
import com.jalvenia.apps.presentation.view.WelcomeView
import com.jalvenia.apps.utils.noPlus
import com.togitech.ccp.component.fullPhoneNumber
import com.togitech.ccp.component.isPhoneNumber
import com.togitech.ccp.component.onlyPhoneNumber

@Composable
fun SendCodeView(
    modifier: Modifier = Modifier,
    loading: Boolean,
    onGameClicked: () -> Unit,
    onSendCodeClicked: (String) -> Unit,
) {
    val phoneNumber = remember { mutableStateOf("") }
    // fullNumber is set on a valid tap and read back at once to build the string sent out. A
    // rejected tap sets it to a marker string and makes no callback.
    val fullNumber = remember{ mutableStateOf("")}
    val uriHandler = LocalUriHandler.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // SpaceAround spreads the header, the input, the button group and the demo button evenly
        // over the height left inside the 40.dp padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(40.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WelcomeView()
            PhoneInput(
                onValueChanged = { phoneNumber.value = it },
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click handler checks three cases in order. A local number equal to 999555666
                // is sent exactly as typed, skipping both the validity check and the full-number
                // path. Any other valid number is sent as the full number passed through noPlus.
                // An invalid number never reaches onSendCodeClicked.
                StartPlayButtonView(
                    isLoading = loading,
                    onClick = {
                        if (onlyPhoneNumber == "999555666") {
                            onSendCodeClicked("999555666")
                        } else if (isPhoneNumber) {
                            fullNumber.value = fullPhoneNumber
                            onSendCodeClicked(noPlus(fullNumber.value))
                        } else{
                            fullNumber.value = "Error"
                        }

                    }
                )
                Text(
                    text = stringResource(id = R.string.accept_policy),
                    color = Color.White,
                    fontSize = 8.sp,
                    fontFamily = ralewayFont,
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp
                )
                val legal = stringResource(id = R.string.policy)
                // The annotation runs from 0 to legal.length, so a tap on any character of the
                // policy text matches it.
                val policyAnnotated = buildAnnotatedString {
                    append(legal)
                    addStringAnnotation(
                        tag = "policy", // poner el que sea, para identificar
                        annotation = stringResource(id = R.string.policyUrl),
                        start = 0,
                        end = legal.length
                    )
                }
                // Passing the tapped offset as both start and end returns only the annotations
                // that cover that character. firstOrNull makes a tap with no match do nothing.
                ClickableText(
                    text = policyAnnotated,
                    style =
                    TextStyle(
                        color = Color(0xFF8D3B00),
                        fontSize = 8.sp,
                        fontFamily = ralewayFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp
                    ),
                    onClick = { offset ->
                        policyAnnotated.getStringAnnotations("policy", offset, offset).firstOrNull()?.let { annotation ->
                            uriHandler.openUri(annotation.item)
                        }
                    },
                )
            }

            // The demo button skips the phone flow and only forwards to onGameClicked.
            DemoButton(
                onButtonClicked = {
                    onGameClicked()
                }
            )
        }
    }
}

@PreviewJetScreen
@Composable
fun SendCodeScreen_Preview() {
    // The preview passes no-op callbacks and loading set to false, so it shows only the layout.
    SendCodeView(
        loading = false,
        onGameClicked = {},
        onSendCodeClicked = {},
    )
}
