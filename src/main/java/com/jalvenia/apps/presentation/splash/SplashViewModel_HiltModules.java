/*
 * Registers SplashViewModel with Hilt's view-model lookup in two parts. BindsModule maps the fully
 * qualified class name to the instance as a ViewModel, and KeyModule adds the same name to the key
 * set.
 */
package com.jalvenia.apps.presentation.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalvenia.apps.presentation.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the StringKey value in BindsModule so that both entries carry the same key.
      return "com.jalvenia.apps.presentation.splash.SplashViewModel";
    }
  }
}
