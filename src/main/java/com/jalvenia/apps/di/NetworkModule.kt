/*
 * Builds the Retrofit client for SlotsApi as a chain of singletons. A lenient Gson feeds the
 * converter factory, and a body-level logging interceptor feeds the OkHttpClient. Both meet in
 * provideSlotsApi along with ResultAdapterFactory for call adaptation. The base URL comes from a
 * system property, falling back to the built-in constant.
 */
package com.jalvenia.apps.di

import com.jalvenia.apps.data.network.SlotsApi
import com.jalvenia.apps.data.network.utils.ResultAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class NetworkModule {

    @[Provides Singleton]
    fun provideSlotsApi(
        gsonConverterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient
    ): SlotsApi {
        // The property is read once, when this singleton is first created, so changing it
        // afterwards has no effect; Retrofit rejects a base URL with a path that does not end in a
        // slash, as the default does.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING) ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(ResultAdapterFactory())
            .build()
            .create(SlotsApi::class.java)
    }

    @[Provides Singleton]
    /**
     * Lenient parsing accepts slightly malformed JSON instead of failing on it.
     */
    fun provideGson(): Gson = GsonBuilder()
        .setLenient()
        .create()

    @[Provides Singleton]
    fun provideGsonFactory(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    @[Provides Singleton]
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    @[Provides Singleton]
    fun provideClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    companion object {
        private const val BASE_URL = "https://backend.example/test/server/"

        /**
         * A JVM system property that, when set, replaces BASE_URL (the start command and the tests
         * point it at the backend stand-in on this machine).
         */
        const val BASE_URL_SETTING = "slots.baseUrl"
    }
}
