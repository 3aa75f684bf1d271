/*
 * Dagger factory for StoreRepositoryImpl: get() takes the preferences DataStore from its provider
 * and passes it to newInstance. The factory holds only the provider, so each get() yields a new
 * repository around whatever DataStore the provider returns.
 */
package com.jalvenia.apps.data.repo;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  /**
   * Provider of the preferences-backed DataStore, read only inside get().
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public StoreRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  /**
   * Static entry point used when wiring the factory into a component.
   */
  public static StoreRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new StoreRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Builds the repository from an existing DataStore without going through the provider.
   */
  public static StoreRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new StoreRepositoryImpl(dataStore);
  }
}
