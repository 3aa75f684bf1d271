/*
 * A ViewModel for a phone-code access screen that turns screen actions into registration calls and
 * Compose state. Entering the screen records the code the screen was given and loads user info in
 * the background. Confirming sends that info, a push id and the typed code to the slots
 * repository, marking the user registered on success. Retry either sends a newly generated code by
 * SMS or, once the saved-code state reports enough, shows the last code as a local notification.
 * All three paths share the saved-code list and the cached info.
 */
package com.jalvenia.apps.presentation.registration.access

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvenia.apps.R
import com.jalvenia.apps.analytics.Analytics
import com.jalvenia.apps.data.repo.SlotsRepository
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.domain.GetInfoUseCase
import com.jalvenia.apps.domain.model.UserInfo
import com.jalvenia.apps.presentation.registration.access.model.AccessScreenAction
import com.jalvenia.apps.presentation.registration.access.model.AccessScreenState
import com.jalvenia.apps.presentation.utils.ActionHandler
import com.jalvenia.apps.utils.CodeGenerator
import com.jalvenia.apps.utils.NetworkChecker
import com.jalvenia.apps.utils.showCodeNotification
import com.jalvenia.apps.utils.showToast
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccessScreenViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val getInfoUseCase: GetInfoUseCase,
    private val slotsRepository: SlotsRepository,
    private val analytics: Analytics,
    application: Application
) : AndroidViewModel(application), ActionHandler<AccessScreenAction> {

    private val context: Application = application
    /**
     * Observable Compose state: each reassignment recomposes the screen, so every branch below
     * ends by replacing it.
     */
    var state: AccessScreenState by mutableStateOf(AccessScreenState.Display())
    /**
     * Filled asynchronously by enterScreen or lazily by confirm; retry reads it and may see null
     * if the load has not finished.
     */
    private val info = MutableLiveData<UserInfo>()
    /**
     * Grows by one entry per enterScreen and per SMS retry, and is passed into each Display state
     * so the screen sees every code issued.
     */
    private val savedCodesList = mutableListOf<String>()


    /**
     * Single entry point from the UI; each action maps to exactly one private handler.
     */
    override fun conductAction(action: AccessScreenAction) {
        when (action) {
            is AccessScreenAction.EnterScreen -> enterScreen(action.savedCode)
            is AccessScreenAction.Confirm -> confirm(action.correctCode)
            is AccessScreenAction.Retry -> retry()
        }
    }

    /**
     * The code is added before the info load starts, so the list is populated even if the load is
     * slow or fails.
     */
    private fun enterScreen(savedCode: String) {
        savedCodesList.add(savedCode)
        state = AccessScreenState.Display(savedCodesList = savedCodesList)
        viewModelScope.launch {
            info.value = getInfoUseCase.getInfo()
        }
    }

    private fun confirm(correctCode: String) {
        state = AccessScreenState.Display(isLoading = true)

        // testing
        if (correctCode == "0000" && info.value?.let {
                it.phoneNumber?.takeLast(9)
            } == "999555666") {
            analytics.report("test code")
            viewModelScope.launch {
                storeRepository.save("status", "registered")
                state = AccessScreenState.Ready
            }
            return
        }

        viewModelScope.launch {
            // A fixed placeholder id replaces a missing device state or user id, so the
            // registration request still goes out.
            val oneSignalId = OneSignal.getDeviceState()?.userId ?: "oneSignalId_is_null"
            // A code confirmed before the lookup on entry has finished reads the info itself.
            (info.value ?: getInfoUseCase.getInfo().also { info.value = it }).let {
                val response = slotsRepository.performRegistration(
                    deviceId = it.deviceId,
                    appsflyerId = it.appsflyerId,
                    oneSignalId = oneSignalId,
                    phoneNumber = it.phoneNumber,
                    verificationCode = correctCode
                )

                // Only a successful call with data.status true counts as registered; a false or
                // missing status falls to the error state with the codes kept.
                if (response.isSuccess) {
                    val autoResponse = response.getOrThrow()
                    if (autoResponse.data?.status == true) {
                        analytics.report("registration", mapOf("success" to ""))
                        // The status and push id are persisted before switching to Ready, so both
                        // are saved by the time the screen moves on.
                        storeRepository.save("status", "registered")
                        storeRepository.save("oneSignalId", oneSignalId)
                        state = AccessScreenState.Ready
                    } else {
                        analytics.report("registration", mapOf("failed" to "response status false"))
                        state = AccessScreenState.Display().copy(
                            savedCodesList = savedCodesList,
                            isError = true
                        )
                    }
                } else {
                    // Picks the toast text: online with message "timeout" shows "timeout", online
                    // with no message shows un_error, and offline always shows the connectivity
                    // hint.
                    response.exceptionOrNull()?.let { ex ->
                        val userMessage = if (NetworkChecker.isDeviceOnline(context)) {
                            ex.localizedMessage ?: context.getString(R.string.un_error)
                        } else {
                            context.getString(R.string.check_internet_connection)
                        }
                        analytics.report("registration",
                            mapOf("failed" to listOf(ex.localizedMessage ?: "unknown", userMessage))
                        )
                        showToast(context, userMessage)
                        state = AccessScreenState.Display().copy(
                            savedCodesList = savedCodesList,
                            isError = true
                        )
                    }
                }
            }
        }
    }

    private fun retry() {
        // The loading state is built first because isEnough is evaluated on this state, which
        // carries the current code list.
        state = AccessScreenState.Display().copy(isLoading = true, savedCodesList = savedCodesList)

        if ((state as AccessScreenState.Display).isEnough()) {
            state = AccessScreenState.Display().copy(savedCodesList = savedCodesList, isError = true)
            analytics.report("retry push send")
            // No new code is generated here; the user is shown the most recent code instead of
            // another SMS.
            showCodeNotification(context, savedCodesList.last())
        } else {
            val newCode = CodeGenerator.generate()
            // The new code joins the list before the request, so it is kept whatever the send
            // result.
            savedCodesList.add(newCode)
            // An empty phone number is sent if the info has not loaded yet.
            val phoneNumber = info.value?.phoneNumber ?: ""

            viewModelScope.launch {
                val response = slotsRepository.sendCode(
                    phoneNumber = phoneNumber,
                    verificationCode = newCode
                )
                // errors while handling the result are swallowed
                runCatching {
                    if (response.isSuccess) {
                        val autoResponse = response.getOrThrow()
                        if (autoResponse.success) {
                            autoResponse.data?.let {
                                if (it.sended) {
                                    analytics.report("retry sms send - success")
                                    // The code is stored only when the server reports both success
                                    // and sended.
                                    storeRepository.save("verCode", newCode)
                                }
                            }
                        }
                    } else {
                        analytics.report("retry sms send - failed")
                    }
                    // Every send outcome, including success, returns to Display with isError set;
                    // an exception earlier in this block skips the update.
                    state = AccessScreenState.Display().copy(savedCodesList = savedCodesList, isError = true)
                }
            }
        }
    }
}
