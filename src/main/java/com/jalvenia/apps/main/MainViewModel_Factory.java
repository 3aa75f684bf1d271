/*
 * Constructs MainViewModel for Dagger with two dependencies, a StoreRepository and the
 * Application, each taken from its provider when get() runs.
 */
package com.jalvenia.apps.main;

import android.app.Application;

import com.jalvenia.apps.data.repo.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public MainViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call builds a new MainViewModel; keeping one per screen is left to the ViewModel
    // framework that requests it.
    return newInstance(storeRepositoryProvider.get(), applicationProvider.get());
  }

  public static MainViewModel_Factory create(Provider<StoreRepository> storeRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new MainViewModel_Factory(storeRepositoryProvider, applicationProvider);
  }

  /**
   * Arguments follow MainViewModel's constructor order, repository first, then application.
   */
  public static MainViewModel newInstance(StoreRepository storeRepository, Application application) {
    return new MainViewModel(storeRepository, application);
  }
}
