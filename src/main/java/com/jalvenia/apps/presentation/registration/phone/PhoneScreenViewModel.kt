/*
 * Drives the phone-number step of registration: the screen passes PhoneScreenAction values to
 * conductAction, which routes them to private handlers that replace the observable state. Entering
 * the screen prefills a number saved earlier in storeRepository. Sending a number sets Loading; on
 * a reported success it stores the number and generated code and moves to Ready with that code,
 * otherwise it shows a toast and moves to Error. All asynchronous work runs in viewModelScope.
 */
package com.jalvenia.apps.presentation.registration.phone

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalvenia.apps.R
import com.jalvenia.apps.analytics.Analytics
import com.jalvenia.apps.data.repo.SlotsRepository
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.presentation.registration.phone.model.PhoneScreenAction
import com.jalvenia.apps.presentation.registration.phone.model.PhoneScreenState
import com.jalvenia.apps.presentation.utils.ActionHandler
import com.jalvenia.apps.utils.CodeGenerator
import com.jalvenia.apps.utils.NetworkChecker
import com.jalvenia.apps.utils.showToast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneScreenViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val slotsRepository: SlotsRepository,
    private val analytics: Analytics,
    application: Application
) : AndroidViewModel(application), ActionHandler<PhoneScreenAction> {
    private val context = application

    /**
     * Compose state, so each assignment recomposes the screen; starts as Display with its default
     * arguments.
     */
    var state by mutableStateOf<PhoneScreenState>(PhoneScreenState.Display())

    override fun conductAction(action: PhoneScreenAction) {
        when (action) {
            is PhoneScreenAction.EnterScreen -> enterScreen()
            is PhoneScreenAction.SendPhoneClicked -> {
                sendPhone(action.phoneNumber)
            }
        }
    }

    /**
     * State is left unchanged when read returns null, so the screen keeps its default Display.
     */
    private fun enterScreen() {
        viewModelScope.launch {
            storeRepository
                .read("phoneNumber")
                ?.let {
                    state = PhoneScreenState.Display(it)
                }
        }
    }

    private fun sendPhone(phoneNumber: String) {
        // Set before any coroutine starts, so Loading shows at once.
        state = PhoneScreenState.Loading

        // The test number skips the code request and uses a fixed code.
        if (phoneNumber == "999555666") {
            analytics.report("test number")
            viewModelScope.launch {
                storeRepository.save("phoneNumber", phoneNumber)
                // Ready is set only after save returns; verCode is not stored on this path.
                state = PhoneScreenState.Ready("0000")
            }

            return
        }

        // The code is made on the device and sent with the number, so the same value can be stored
        // and passed to Ready.
        val verCode = CodeGenerator.generate()

        viewModelScope.launch {
            // A response that arrives with success false still ends in Error, just like a failed
            // Result.
            slotsRepository.sendCode(phoneNumber, verCode).runCatching {
                onSuccess { response ->
                    if (response.success) {
                        analytics.report("send code", mapOf("success" to ""))

                        storeRepository.save("phoneNumber", phoneNumber)
                        storeRepository.save("verCode", verCode)

                        state = PhoneScreenState.Ready(verCode)
                    } else {
                        showToast(context, context.getString(R.string.un_error))
                        state = PhoneScreenState.Error()
                    }
                }.onFailure { e ->
                    val errorMessage = if (NetworkChecker.isDeviceOnline(context)) {
                        // Online, the exception's own message is shown, with a generic error as
                        // fallback; offline, the user is asked to check the connection.
                        e.localizedMessage ?: context.getString(R.string.un_error)
                    } else {
                        context.getString(R.string.check_internet_connection)
                    }
                    analytics.report(
                        "send phone",
                        mapOf("failed" to listOf(e.localizedMessage ?: "unknown", errorMessage))
                    )
                    showToast(context, errorMessage)
                    state = PhoneScreenState.Error()
                }
            }
        }
    }
}
