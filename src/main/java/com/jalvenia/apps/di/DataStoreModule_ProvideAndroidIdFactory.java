/*
 * Supplies a String to Dagger through DataStoreModule.provideAndroidId. Each get() asks
 * contextProvider for a Context and passes it to the held module instance. The static create and
 * provideAndroidId let callers build the factory or run the provision directly.
 */
package com.jalvenia.apps.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideAndroidIdFactory implements Factory<String> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideAndroidIdFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAndroidId(module, contextProvider.get());
  }

  public static DataStoreModule_ProvideAndroidIdFactory create(DataStoreModule module,
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideAndroidIdFactory(module, contextProvider);
  }

  public static String provideAndroidId(DataStoreModule instance, Context context) {
    // A null result is rejected with an exception, so consumers of this String never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidId(context));
  }
}
