package com.jalvenia.apps.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvenia.apps.data.model.user.RemoteStatus
import com.jalvenia.apps.data.repo.SlotsRepository
import com.jalvenia.apps.data.repo.StoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val slotsRepository: SlotsRepository,
    private val storeRepository: StoreRepository,
    private val androidId: String
) : ViewModel() {

    private var check: Job? = null

    /**
     * Stores this device's id and asks the backend for its status, which is stored under "status",
     * with the phone number the backend knows for a registered device. When the backend can't be
     * reached the stored values stay as they were.
     */
    fun checkRegistration() {
        check = viewModelScope.launch {
            storeRepository.save("deviceId", androidId)
            slotsRepository.checkStatus(androidId).onSuccess { response ->
                storeRepository.save("status", response.status)
                response.user?.userInfo?.phoneNumber?.let { storeRepository.save("phoneNumber", it) }
            }
        }
    }

    /**
     * Waits for a running check, then answers from the store; it resumes its caller in the view
     * model's scope, on the main thread.
     */
    suspend fun isRegistered(): Boolean = withContext(viewModelScope.coroutineContext) {
        check?.join()
        storeRepository.read("status") == RemoteStatus.Registered.value
    }
}
