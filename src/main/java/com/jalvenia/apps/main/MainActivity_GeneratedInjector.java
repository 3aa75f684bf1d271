/*
 * Declares the member-injection hook Dagger's component implements for MainActivity.
 */
package com.jalvenia.apps.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
