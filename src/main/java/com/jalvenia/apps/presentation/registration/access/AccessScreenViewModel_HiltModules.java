/*
 * Registers AccessScreenViewModel with Hilt's view model lookup in two matching parts. BindsModule
 * maps the fully qualified class name to the instance as a ViewModel, and KeyModule adds that same
 * name to the key set. If the view model class moves package, both strings need updating together.
 */
package com.jalvenia.apps.presentation.registration.access;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccessScreenViewModel_HiltModules {
  private AccessScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalvenia.apps.presentation.registration.access.AccessScreenViewModel")
    public abstract ViewModel binds(AccessScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalvenia.apps.presentation.registration.access.AccessScreenViewModel";
    }
  }
}
