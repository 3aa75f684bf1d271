/*
 * Binds both repository interfaces to their injectable implementations as singletons, so every
 * consumer shares one instance of each; Dagger reads only these abstract signatures and never
 * calls them.
 */
package com.jalvenia.apps.di

import com.jalvenia.apps.data.repo.SlotsRepository
import com.jalvenia.apps.data.repo.SlotsRepositoryImpl
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.data.repo.StoreRepositoryImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal interface RepositoryModule {
    @[Binds Singleton]
    fun bindSlotsRepository(slotsRepositoryImpl: SlotsRepositoryImpl): SlotsRepository

    @[Binds Singleton]
    fun bindStoreRepository(storeRepositoryImpl: StoreRepositoryImpl): StoreRepository
}
