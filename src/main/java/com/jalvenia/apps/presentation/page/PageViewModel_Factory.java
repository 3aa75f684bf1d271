/*
 * Builds PageViewModel instances. The constructor keeps one provider for the web view state use
 * case and one for Analytics. Each get() asks both providers for a value and passes the values to
 * newInstance, which calls the PageViewModel constructor. No instance is kept, so repeated get()
 * calls produce separate view models.
 */
package com.jalvenia.apps.presentation.page;

import com.jalvenia.apps.analytics.Analytics;
import com.jalvenia.apps.domain.GetWebViewStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewModel_Factory implements Factory<PageViewModel> {
  private final Provider<GetWebViewStateUseCase> getWebViewStateUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public PageViewModel_Factory(Provider<GetWebViewStateUseCase> getWebViewStateUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getWebViewStateUseCaseProvider = getWebViewStateUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PageViewModel get() {
    return newInstance(getWebViewStateUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * A static entry point that wraps the same two providers and is equivalent to calling the
   * constructor directly.
   */
  public static PageViewModel_Factory create(
      Provider<GetWebViewStateUseCase> getWebViewStateUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new PageViewModel_Factory(getWebViewStateUseCaseProvider, analyticsProvider);
  }

  public static PageViewModel newInstance(GetWebViewStateUseCase getWebViewStateUseCase,
      Analytics analytics) {
    return new PageViewModel(getWebViewStateUseCase, analytics);
  }
}
