/*
 * Builds AccessScreenViewModel instances from five dependencies: the store and slots repositories,
 * the info use case, Analytics and the Application. The constructor only stores the providers.
 * Each get() reads one value from each provider and hands them to newInstance, which invokes the
 * view model constructor in the same argument order. Since nothing is cached, every get() call
 * returns a fresh view model.
 */
package com.jalvenia.apps.presentation.registration.access;

import android.app.Application;

import com.jalvenia.apps.analytics.Analytics;
import com.jalvenia.apps.data.repo.SlotsRepository;
import com.jalvenia.apps.data.repo.StoreRepository;
import com.jalvenia.apps.domain.GetInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessScreenViewModel_Factory implements Factory<AccessScreenViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<GetInfoUseCase> getInfoUseCaseProvider;

  private final Provider<SlotsRepository> slotsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> applicationProvider;

  public AccessScreenViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<GetInfoUseCase> getInfoUseCaseProvider,
      Provider<SlotsRepository> slotsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<Application> applicationProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.getInfoUseCaseProvider = getInfoUseCaseProvider;
    this.slotsRepositoryProvider = slotsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccessScreenViewModel get() {
    // Each provider is queried on every call. A scoped binding can therefore hand several view
    // models the same object, while an unscoped one gives each view model its own.
    return newInstance(storeRepositoryProvider.get(), getInfoUseCaseProvider.get(), slotsRepositoryProvider.get(), analyticsProvider.get(), applicationProvider.get());
  }

  public static AccessScreenViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<GetInfoUseCase> getInfoUseCaseProvider,
      Provider<SlotsRepository> slotsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to the public constructor; Dagger can use either to obtain the factory.
    return new AccessScreenViewModel_Factory(storeRepositoryProvider, getInfoUseCaseProvider, slotsRepositoryProvider, analyticsProvider, applicationProvider);
  }

  /**
   * This static path skips providers entirely, so callers that already hold the five objects can
   * build the view model directly. The argument order matches the AccessScreenViewModel
   * constructor, with the store repository first and the Application last.
   */
  public static AccessScreenViewModel newInstance(StoreRepository storeRepository,
      GetInfoUseCase getInfoUseCase, SlotsRepository slotsRepository, Analytics analytics,
      Application application) {
    return new AccessScreenViewModel(storeRepository, getInfoUseCase, slotsRepository, analytics, application);
  }
}
