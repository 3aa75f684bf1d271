/*
 * Builds SplashViewModel instances for the dependency graph. The three providers are stored at
 * construction. Each get() call pulls a value from every provider and passes them to newInstance,
 * which calls the constructor.
 */
package com.jalvenia.apps.presentation.splash;

import com.jalvenia.apps.data.repo.SlotsRepository;
import com.jalvenia.apps.data.repo.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SlotsRepository> slotsRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Supplies the androidId argument; which string it yields depends on the binding the graph
   * attaches to this provider.
   */
  private final Provider<String> androidIdProvider;

  public SplashViewModel_Factory(Provider<SlotsRepository> slotsRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<String> androidIdProvider) {
    this.slotsRepositoryProvider = slotsRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved on every call, in slots, store, androidId order, so each get() can
    // return a new view model.
    return newInstance(slotsRepositoryProvider.get(), storeRepositoryProvider.get(), androidIdProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SlotsRepository> slotsRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<String> androidIdProvider) {
    return new SplashViewModel_Factory(slotsRepositoryProvider, storeRepositoryProvider, androidIdProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model directly, without a
   * factory or providers.
   */
  public static SplashViewModel newInstance(SlotsRepository slotsRepository,
      StoreRepository storeRepository, String androidId) {
    return new SplashViewModel(slotsRepository, storeRepository, androidId);
  }
}
