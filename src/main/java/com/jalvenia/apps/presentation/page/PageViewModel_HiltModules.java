/*
 * Registers PageViewModel with Hilt's view model lookup under its fully qualified class name.
 * BindsModule places the instance into the string-keyed ViewModel map, and KeyModule contributes
 * the same name to the key set. Both strings must name the same class so the key and the map entry
 * line up.
 */
package com.jalvenia.apps.presentation.page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageViewModel_HiltModules {
  private PageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalvenia.apps.presentation.page.PageViewModel")
    public abstract ViewModel binds(PageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalvenia.apps.presentation.page.PageViewModel";
    }
  }
}
