/*
 * Dagger factory for AnalyticsImpl: get() reads the Application from its provider and passes it to
 * newInstance. The factory keeps no instance, so each get() builds a new AnalyticsImpl.
 */
package com.jalvenia.apps.analytics;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsImpl_Factory implements Factory<AnalyticsImpl> {
  /**
   * Read only inside get(), not at construction.
   */
  private final Provider<Application> contextProvider;

  public AnalyticsImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsImpl_Factory create(Provider<Application> contextProvider) {
    return new AnalyticsImpl_Factory(contextProvider);
  }

  /**
   * Builds the object from a ready Application when no provider is involved.
   */
  public static AnalyticsImpl newInstance(Application context) {
    return new AnalyticsImpl(context);
  }
}
