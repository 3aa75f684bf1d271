/*
 * Entry point the singleton component implements to inject fields into SpinApp.
 */
package com.jalvenia.apps;

public interface SpinApp_GeneratedInjector {
  void injectSpinApp(SpinApp spinApp);
}
