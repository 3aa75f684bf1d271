/*
 * Builds an OkHttpClient for Dagger by passing a HttpLoggingInterceptor from its provider to
 * provideClient on the held NetworkModule instance. The factory stores nothing, so repeated get()
 * calls each reach the module method again. Whether one client is shared depends on how the
 * component wraps this factory.
 */
package com.jalvenia.apps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module, loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // Throws if the module returns null, so the client is never null downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(loggingInterceptor));
  }
}
