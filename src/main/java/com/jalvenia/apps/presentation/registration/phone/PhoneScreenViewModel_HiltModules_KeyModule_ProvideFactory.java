/*
 * Gives Dagger the PhoneScreenViewModel key string through one shared factory. get() and provide()
 * both delegate to KeyModule.provide() and pass its result through checkNotNullFromProvides, which
 * rejects null.
 */
package com.jalvenia.apps.presentation.registration.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
