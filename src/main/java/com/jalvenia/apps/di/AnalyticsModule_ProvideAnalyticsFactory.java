/*
 * Supplies an Analytics instance to Dagger: get() asks contextProvider for the Application and
 * passes it to AnalyticsModule.INSTANCE.provideAnalytics. The factory keeps no result, so each
 * get() reaches the module method again.
 */
package com.jalvenia.apps.di;

import android.app.Application;

import com.jalvenia.apps.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final Provider<Application> contextProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(contextProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(
      Provider<Application> contextProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(contextProvider);
  }

  public static Analytics provideAnalytics(Application context) {
    // A null from the module method fails here with an exception, so it never reaches the
    // consumer.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalytics(context));
  }
}
