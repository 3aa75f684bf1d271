/*
 * Holds the lobby's Compose-observable state: whether the user is registered, the fetched game
 * list and the online flag. checkRegistration is the entry point: it reads the stored status and,
 * only when that equals "registered", marks the lobby available and fetches games. The fetch sends
 * the device language and the stored phone number to the repository. Success fills games, and
 * failure rechecks connectivity.
 */
package com.jalvenia.apps.presentation.lobby

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalvenia.apps.data.model.game.GameRemoteDto
import com.jalvenia.apps.data.repo.SlotsRepository
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.utils.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LobbyViewModel @Inject constructor(
    private val repository: SlotsRepository,
    private val store: StoreRepository,
    application: Application
) : AndroidViewModel(application = application) {

    val context = application
    /**
     * Stays null until a fetch succeeds, and also becomes null when the server returns an empty
     * list.
     */
    var games: List<GameRemoteDto>? by mutableStateOf(null) // instance variable
    var available by mutableStateOf(false) // instance variable
    /**
     * Starts true and is recomputed only after a failed fetch or an explicit checkInternet call.
     */
    var isOnline by mutableStateOf(true) // instance variable
    private fun fetchGames() {

        val language = Locale.getDefault().language
        Log.d("language", language)
        viewModelScope.launch {

            val res = store.read("phoneNumber")
            val response = repository.fetchGames(
                language, res ?: "phone number invalid"
            )
            response.onSuccess {
                games = it.data?.games?.takeIf { it.isNotEmpty() }
            }

            response.onFailure {
                checkInternet()
            }
        }
    }

    fun checkInternet() {
        isOnline = NetworkChecker.isDeviceOnline(context)
    }

    fun checkRegistration() {
        viewModelScope.launch {
            val res = store.read("status")
            if (res != null && res.equals("registered")) {
                available = true
                fetchGames()
            }
        }
    }
}
