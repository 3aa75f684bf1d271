/*
 * Creates FetchGameIconsUseCaseImpl instances that need no dependencies. create() returns one
 * shared factory held in a nested class, while get() and newInstance() build a new use case on
 * each call.
 */
package com.jalvenia.apps.domain;

import dagger.internal.Factory;

public final class FetchGameIconsUseCaseImpl_Factory implements Factory<FetchGameIconsUseCaseImpl> {
  @Override
  public FetchGameIconsUseCaseImpl get() {
    return newInstance();
  }

  public static FetchGameIconsUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchGameIconsUseCaseImpl newInstance() {
    return new FetchGameIconsUseCaseImpl();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, relying on JVM
   * class initialization to run that only once.
   */
  private static final class InstanceHolder {
    private static final FetchGameIconsUseCaseImpl_Factory INSTANCE = new FetchGameIconsUseCaseImpl_Factory();
  }
}
