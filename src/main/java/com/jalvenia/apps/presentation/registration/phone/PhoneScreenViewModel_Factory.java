/*
 * Builds PhoneScreenViewModel instances from four dependencies: the store and slots repositories,
 * Analytics and the Application. The constructor only stores the providers. Each get() draws one
 * value from each provider and passes them to newInstance, which calls the view model constructor.
 * No view model is retained, so each get() returns a new one.
 */
package com.jalvenia.apps.presentation.registration.phone;

import android.app.Application;

import com.jalvenia.apps.analytics.Analytics;
import com.jalvenia.apps.data.repo.SlotsRepository;
import com.jalvenia.apps.data.repo.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneScreenViewModel_Factory implements Factory<PhoneScreenViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<SlotsRepository> slotsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> applicationProvider;

  public PhoneScreenViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<SlotsRepository> slotsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<Application> applicationProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.slotsRepositoryProvider = slotsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhoneScreenViewModel get() {
    // Values are fetched at request time, so the view model receives whatever each binding's scope
    // supplies at that moment.
    return newInstance(storeRepositoryProvider.get(), slotsRepositoryProvider.get(), analyticsProvider.get(), applicationProvider.get());
  }

  /**
   * A static factory method that produces the same result as the public constructor with these
   * four providers.
   */
  public static PhoneScreenViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SlotsRepository> slotsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<Application> applicationProvider) {
    return new PhoneScreenViewModel_Factory(storeRepositoryProvider, slotsRepositoryProvider, analyticsProvider, applicationProvider);
  }

  /**
   * Builds the view model without providers. The argument order follows the PhoneScreenViewModel
   * constructor: store repository, slots repository, Analytics, Application.
   */
  public static PhoneScreenViewModel newInstance(StoreRepository storeRepository,
      SlotsRepository slotsRepository, Analytics analytics, Application application) {
    return new PhoneScreenViewModel(storeRepository, slotsRepository, analytics, application);
  }
}
