/*
 * Stores and reads single string values in a Preferences DataStore, building a string key from
 * each name on every call.
 */
package com.jalvenia.apps.data.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import javax.inject.Inject

import kotlinx.coroutines.flow.first

internal class StoreRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : StoreRepository {
    override suspend fun save(key: String, value: String) {
        dataStore.edit { store -> store[stringPreferencesKey(key)] = value }
    }

    override suspend fun read(key: String): String? {
        // Takes one snapshot of the data flow and returns null when nothing was ever saved under
        // that key.
        return dataStore.data.first()[stringPreferencesKey(key)]
    }
}
