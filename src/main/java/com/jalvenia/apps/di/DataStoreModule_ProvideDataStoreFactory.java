package com.jalvenia.apps.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens a DataStore through the module with a freshly resolved Context on every get(); the
 * singleton scope of the binding is what keeps a single instance.
 */
public final class DataStoreModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(module, contextProvider.get());
  }

  public static DataStoreModule_ProvideDataStoreFactory create(DataStoreModule module,
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(DataStoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
