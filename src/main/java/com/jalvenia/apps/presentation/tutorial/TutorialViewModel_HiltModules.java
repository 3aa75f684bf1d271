/*
 * Registers TutorialViewModel with Hilt's view-model lookup. BindsModule binds the instance into a
 * map under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.jalvenia.apps.presentation.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialViewModel_HiltModules {
  private TutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalvenia.apps.presentation.tutorial.TutorialViewModel")
    public abstract ViewModel binds(TutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the StringKey on binds above. Changing one without the other leaves the map key
      // and the key-set entry out of step.
      return "com.jalvenia.apps.presentation.tutorial.TutorialViewModel";
    }
  }
}
