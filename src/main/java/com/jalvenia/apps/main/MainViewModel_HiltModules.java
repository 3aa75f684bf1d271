/*
 * Registers MainViewModel with Hilt's ViewModel lookup in two parts. BindsModule maps the fully
 * qualified class name to the MainViewModel binding, and KeyModule adds that same name to the key
 * set. The two strings must match exactly, or the lookup by key will not find the binding.
 */
package com.jalvenia.apps.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides, so Dagger reuses MainViewModel's own construction instead of a
     * method body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalvenia.apps.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalvenia.apps.main.MainViewModel";
    }
  }
}
