/*
 * Provides the Retrofit GsonConverterFactory: get() fetches a Gson from gsonProvider and lets the
 * held NetworkModule wrap it through provideGsonFactory. The result is the converter type that
 * NetworkModule_ProvideSlotsApiFactory takes from its provider.
 */
package com.jalvenia.apps.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonFactoryFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonFactory(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideGsonFactoryFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonFactory(NetworkModule instance, Gson gson) {
    // Rejects a null converter factory with an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonFactory(gson));
  }
}
