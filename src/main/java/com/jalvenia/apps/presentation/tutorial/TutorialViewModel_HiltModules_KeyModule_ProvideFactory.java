/*
 * Exposes KeyModule.provide as a Factory<String>. Both get() and the static provide() return the
 * class-name key after a non-null check, and create() hands out one shared instance.
 */
package com.jalvenia.apps.presentation.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TutorialViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized by the JVM only when create() first reads INSTANCE, so the
   * single factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
