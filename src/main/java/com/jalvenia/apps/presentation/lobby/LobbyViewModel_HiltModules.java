/*
 * Registers LobbyViewModel with Hilt's view model lookup in two halves, both keyed by the class's
 * fully qualified name. BindsModule puts the instance into a string-keyed ViewModel map, and
 * KeyModule adds the same name to a key set. The two strings are kept identical so the key in the
 * set matches its map entry.
 */
package com.jalvenia.apps.presentation.lobby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LobbyViewModel_HiltModules {
  private LobbyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalvenia.apps.presentation.lobby.LobbyViewModel")
    public abstract ViewModel binds(LobbyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalvenia.apps.presentation.lobby.LobbyViewModel";
    }
  }
}
