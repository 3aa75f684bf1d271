/*
 * Produces a game's web view state: loads the stored UserInfo, maps it to parameters with
 * UserInfoMapper, joins them with the game ID via GameIdOperator, then wraps that as a
 * WebViewState.
 */
package com.jalvenia.apps.domain

import com.jalvenia.apps.utils.GameIdOperator
import com.jalvenia.apps.utils.UserInfoMapper
import com.jalvenia.apps.utils.asWebViewState
import com.google.accompanist.web.WebViewState

import javax.inject.Inject

internal class GetWebViewStateUseCaseImpl @Inject constructor(
    private val getInfoUseCase: GetInfoUseCase
) : GetWebViewStateUseCase {
    override suspend fun getState(gameId: String): WebViewState {
        return UserInfoMapper.mapToParams(getInfoUseCase.getInfo())
            .let { GameIdOperator.connect(gameId, it).asWebViewState() }
    }
}
