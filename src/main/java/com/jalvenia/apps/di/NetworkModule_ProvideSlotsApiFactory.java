/*
 * Produces the SlotsApi service for Dagger from two other bindings, a GsonConverterFactory and an
 * OkHttpClient. On each get(), both are pulled from their providers and passed, in that order, to
 * provideSlotsApi on the held NetworkModule. Those are the types the neighbouring gson-factory and
 * client factories supply. Building one SlotsApi can therefore pull the whole network chain, from
 * Gson and the logging interceptor up.
 */
package com.jalvenia.apps.di;

import com.jalvenia.apps.data.network.SlotsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideSlotsApiFactory implements Factory<SlotsApi> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSlotsApiFactory(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SlotsApi get() {
    // Both providers are asked on every call; any reuse of the converter or client comes from how
    // those providers are scoped, not from this factory.
    return provideSlotsApi(module, gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSlotsApiFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSlotsApiFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
  }

  public static SlotsApi provideSlotsApi(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {
    // A null SlotsApi from the module fails fast here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSlotsApi(gsonConverterFactory, okHttpClient));
  }
}
