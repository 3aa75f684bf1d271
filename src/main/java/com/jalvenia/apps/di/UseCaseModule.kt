/*
 * Binds the three domain use-case interfaces to their implementations as singletons. Through it
 * the chain resolves: GetWebViewStateUseCaseImpl needs GetInfoUseCase, which needs StoreRepository
 * from RepositoryModule, which needs the DataStore from DataStoreModule.
 */
package com.jalvenia.apps.di

import com.jalvenia.apps.domain.FetchGameIconsUseCase
import com.jalvenia.apps.domain.FetchGameIconsUseCaseImpl
import com.jalvenia.apps.domain.GetInfoUseCase
import com.jalvenia.apps.domain.GetInfoUseCaseImpl
import com.jalvenia.apps.domain.GetWebViewStateUseCase
import com.jalvenia.apps.domain.GetWebViewStateUseCaseImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal interface UseCaseModule {
    @[Binds Singleton]
    fun bindGetInfoUseCase(getInfoUseCaseImpl: GetInfoUseCaseImpl): GetInfoUseCase

    @[Binds Singleton]
    fun bindIconsUseCase(fetchGameIconsUseCaseImpl: FetchGameIconsUseCaseImpl): FetchGameIconsUseCase

    @[Binds Singleton]
    fun bindWebStateUseCase(getWebViewStateUseCaseImpl: GetWebViewStateUseCaseImpl): GetWebViewStateUseCase
}
