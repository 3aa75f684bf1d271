/*
 * Builds LobbyViewModel instances for Dagger. The constructor stores three providers. Each get()
 * call pulls one value from each provider and passes them to newInstance, which calls the
 * LobbyViewModel constructor. Nothing is cached here, so every get() yields a new view model
 * holding whatever the providers returned on that call.
 */
package com.jalvenia.apps.presentation.lobby;

import android.app.Application;

import com.jalvenia.apps.data.repo.SlotsRepository;
import com.jalvenia.apps.data.repo.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LobbyViewModel_Factory implements Factory<LobbyViewModel> {
  private final Provider<SlotsRepository> repositoryProvider;

  private final Provider<StoreRepository> storeProvider;

  private final Provider<Application> applicationProvider;

  public LobbyViewModel_Factory(Provider<SlotsRepository> repositoryProvider,
      Provider<StoreRepository> storeProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LobbyViewModel get() {
    // The providers are read only here, when a view model is requested, not when the factory
    // itself is created.
    return newInstance(repositoryProvider.get(), storeProvider.get(), applicationProvider.get());
  }

  public static LobbyViewModel_Factory create(Provider<SlotsRepository> repositoryProvider,
      Provider<StoreRepository> storeProvider, Provider<Application> applicationProvider) {
    return new LobbyViewModel_Factory(repositoryProvider, storeProvider, applicationProvider);
  }

  public static LobbyViewModel newInstance(SlotsRepository repository,
      StoreRepository storeRepository, Application application) {
    return new LobbyViewModel(repository, storeRepository, application);
  }
}
