/*
 * Shows a four-cell numeric code entry and checks the entered code against a list of saved codes.
 * InsertCodeView hands top-level cell state and focus requesters to ContentView, which draws one
 * InputView per cell and wires up its edits and backspace presses. Each accepted edit is written
 * into that cell's state. connectInputtedCode then joins all cells and, once the joined text is
 * four characters long, reports the first matching saved code or null. nextFocus then moves focus
 * to the first empty cell, and a delayed effect focuses the first cell after the view appears.
 */
package com.jalvenia.apps.presentation.view

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvenia.apps.presentation.theme.onInput
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.delay

/**
 * Calls onSuccess with the matched saved code, or onError after a failed attempt. The cell state
 * it passes is top-level, so every InsertCodeView shares it and its contents outlive a single
 * composition.
 */
@Composable
fun InsertCodeView(
    modifier: Modifier = Modifier,
    savedCodesList: List<String>,
    onSuccess: (String) -> Unit,
    onError: () -> Unit
) {
    ContentView(
        modifier = modifier,
        onSuccess = onSuccess,
        onError = onError,
        savedCodesList = savedCodesList,
        textList = textList,
        requesterList = requesterList
    )
}

/**
 * Lays out the cells in a row and holds the edit, verification and focus logic. textList and
 * requesterList are indexed together, so they must have the same length.
 */
@Composable
private fun ContentView(
    modifier: Modifier = Modifier,
    savedCodesList: List<String>,
    textList: List<MutableState<TextFieldValue>>,
    requesterList: List<FocusRequester>,
    onSuccess: (String) -> Unit,
    onError: () -> Unit
) {
    // These composition locals are read here because the callbacks that use them run outside
    // composition, where they cannot be read.
    val focusManager: FocusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 12.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each cell's callbacks capture the loop index i to find their own state and, on
            // delete, the previous cell.
            for (i in 0 until textList.size) {
                InputView(
                    value = textList[i].value,
                    requester = requesterList[i],
                    onValueChanged = { textFieldValue ->
                        // a filled cell only accepts being cleared
                        val alreadyHasChar = textList[i].value.text.isNotEmpty()
                        if (alreadyHasChar) {
                            // Clearing resets the cell with the cursor at the start. Any other
                            // change to a filled cell, such as typing a second digit, is dropped,
                            // and since the field shows only textList state, that edit never
                            // appears.
                            if (textFieldValue.text.isEmpty()) {
                                textList[i].value = TextFieldValue(
                                    text = "",
                                    selection = TextRange.Zero
                                )
                            }
                            // Returning here skips verification and focus moves for both a cleared
                            // and a rejected edit.
                            return@InputView
                        }
                        textList[i].value = TextFieldValue(
                            text = textFieldValue.text,
                            selection = TextRange(textFieldValue.text.length)
                        )
                        connectInputtedCode(
                            savedCodesList,
                            textList,
                            onVerifyCode = { resultCode ->
                                focusManager.clearFocus()
                                keyboardController?.hide()
                                if (resultCode != null) {
                                    Toast.makeText(
                                        context,
                                        "success",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // After success all cells stay filled, so the nextFocus call
                                    // below finds no empty cell and focus stays cleared.
                                    onSuccess(resultCode)
                                } else {
                                    Toast.makeText(
                                        context,
                                        "error, try again",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    onError()
                                    // A failed attempt wipes all cells. The nextFocus call below
                                    // then finds cell 0 empty and focuses it again, even though
                                    // focus was just cleared.
                                    textList.forEach {
                                        it.value = TextFieldValue(
                                            text = "",
                                            selection = TextRange.Zero
                                        )
                                    }
                                }
                            }
                        )
                        if (TextUtils.isDigitsOnly(textFieldValue.text) && textFieldValue.text.isNotEmpty()) {
                            // TextUtils.isDigitsOnly returns true for an empty string, hence the
                            // extra isNotEmpty check. Non-digit input is still stored and verified
                            // but does not move focus.
                            nextFocus(textList, requesterList)
                        }
                    },
                    onDelete = {
                        Log.d("delete", "onDelete")
                        if (i > 0) {
                            // Backspace clears the previous cell, not this one. With cells
                            // "1","2","" and focus on the third, cell 1 is emptied and nextFocus
                            // then focuses it. At i == 0 nothing is cleared and focus goes to the
                            // first empty cell.
                            textList[i - 1].value = TextFieldValue(
                                text = "",
                                selection = TextRange.Zero
                            )
                        }
                        nextFocus(textList, requesterList)
                    }
                )
            }
        }
    }
    // The key null never changes, so this runs once when ContentView enters composition and
    // focuses the first cell after 500 ms.
    LaunchedEffect(null) {
        delay(500)
        requesterList[0].requestFocus()
    }
}

/**
 * Four cells. The length check in connectInputtedCode is written separately as 4, so both must
 * change together, along with requesterList.
 */
private val textList = listOf(
    mutableStateOf(TextFieldValue("", selection = TextRange.Zero)),
    mutableStateOf(TextFieldValue("", selection = TextRange.Zero)),
    mutableStateOf(TextFieldValue("", selection = TextRange.Zero)),
    mutableStateOf(TextFieldValue("", selection = TextRange.Zero))
)

/**
 * One requester per cell, matched to textList by index.
 */
private val requesterList = listOf(
    FocusRequester(),
    FocusRequester(),
    FocusRequester(),
    FocusRequester()
)

// Once all four cells are filled, passes the matching saved code (or null) to onVerifyCode.
private fun connectInputtedCode(
    savedCodesList: List<String>,
    textList: List<MutableState<TextFieldValue>>,
    onVerifyCode: ((String?) -> Unit)? = null
) {
    // Joins the cells in order, so "1","2","3","4" gives "1234". The length counts characters
    // rather than cells, so a cell holding several characters also counts toward the four.
    var resultCode = ""
    textList.forEach { inputText ->
        val inputted = inputText.value.text
        resultCode = resultCode.plus( inputted)
    }
    // find returns the first saved code equal to the joined text, or null when none matches,
    // including when savedCodesList is empty.
    if(resultCode.length == 4) {
        onVerifyCode?.invoke(
            savedCodesList.find {
                resultCode == it
            }
        )
    }

}

// Moves focus to the first empty cell.
private fun nextFocus(
    textList: List<MutableState<TextFieldValue>>,
    requesterList: List<FocusRequester>
) {
    // Scans from cell 0 and stops at the first empty one; when every cell is filled, no focus is
    // requested.
    for (i in 0 until textList.size) {
        if (textList[i].value.text.isEmpty()) {
            if (i < textList.size) {
                requesterList[i].requestFocus()
                break
            }
        }
    }
}

/**
 * Renders one cell as a single-line numeric field. Its value comes only from the caller, so an
 * edit shows only if onValueChanged writes it back.
 */
@Composable
private fun InputView(
    value: TextFieldValue,
    requester: FocusRequester,
    onValueChanged: (TextFieldValue) -> Unit,
    onDelete: (() -> Unit)
) {
    // Remembered per cell and used only by the Done action to hide the system bars.
    val systemUiController = rememberSystemUiController()
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = Modifier
            .onKeyEvent {
                // A Backspace key event goes to onDelete and is consumed by returning true; other
                // keys return false and reach the field.
                if (it.key == Key.Backspace) {
                    onDelete()
                    return@onKeyEvent true
                }
                return@onKeyEvent false
            }
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(color = onInput)
            .wrapContentSize()
            .focusRequester(requester),
        readOnly = false,
        textStyle = TextStyle(
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                systemUiController.isSystemBarsVisible = false
            }
        ),
        maxLines = 1,
        cursorBrush = SolidColor(Color.White),
        decorationBox = { innerTextField ->
            innerTextField()
        }
    )
}

/**
 * With no saved codes, any four-character entry in the preview takes the error path.
 */
@Preview()
@Composable
fun InsertCodeView_Preview() {
    InsertCodeView(savedCodesList = listOf(), onSuccess = {}, onError = {})
}
