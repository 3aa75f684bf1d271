/*
 * Dagger factory for SlotsRepositoryImpl: get() pulls a SlotsApi from the provider and hands it to
 * newInstance. The factory keeps no instance, so each call constructs a new repository.
 */
package com.jalvenia.apps.data.repo;

import com.jalvenia.apps.data.network.SlotsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlotsRepositoryImpl_Factory implements Factory<SlotsRepositoryImpl> {
  /**
   * Read lazily, each time get() runs.
   */
  private final Provider<SlotsApi> slotsApiProvider;

  public SlotsRepositoryImpl_Factory(Provider<SlotsApi> slotsApiProvider) {
    this.slotsApiProvider = slotsApiProvider;
  }

  @Override
  public SlotsRepositoryImpl get() {
    return newInstance(slotsApiProvider.get());
  }

  /**
   * Static entry point used when wiring the factory into a component.
   */
  public static SlotsRepositoryImpl_Factory create(Provider<SlotsApi> slotsApiProvider) {
    return new SlotsRepositoryImpl_Factory(slotsApiProvider);
  }

  /**
   * Builds the repository from an existing SlotsApi, bypassing the provider.
   */
  public static SlotsRepositoryImpl newInstance(SlotsApi slotsApi) {
    return new SlotsRepositoryImpl(slotsApi);
  }
}
