/*
 * Builds GetInfoUseCaseImpl for Dagger, injecting the StoreRepository that repoProvider returns at
 * the moment get() is called. newInstance lets a caller construct the use case directly with a
 * repository it already holds, without going through the provider.
 */
package com.jalvenia.apps.domain;

import com.jalvenia.apps.data.repo.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInfoUseCaseImpl_Factory implements Factory<GetInfoUseCaseImpl> {
  private final Provider<StoreRepository> repoProvider;

  public GetInfoUseCaseImpl_Factory(Provider<StoreRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInfoUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static GetInfoUseCaseImpl_Factory create(Provider<StoreRepository> repoProvider) {
    return new GetInfoUseCaseImpl_Factory(repoProvider);
  }

  public static GetInfoUseCaseImpl newInstance(StoreRepository repo) {
    return new GetInfoUseCaseImpl(repo);
  }
}
