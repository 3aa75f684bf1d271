/*
 * Builds TutorialViewModel instances. Each get() call takes an Analytics from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.jalvenia.apps.presentation.tutorial;

import com.jalvenia.apps.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public TutorialViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TutorialViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static TutorialViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new TutorialViewModel_Factory(analyticsProvider);
  }

  /**
   * Lets a caller that already holds an Analytics build the view model without going through the
   * provider.
   */
  public static TutorialViewModel newInstance(Analytics analytics) {
    return new TutorialViewModel(analytics);
  }
}
