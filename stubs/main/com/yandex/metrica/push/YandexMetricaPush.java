/*
 * Stand-in for the AppMetrica push SDK (com.yandex.metrica.push), which no registry here serves.
 * An ad/analytics push service is not rebuilt: this only lets the app's code run, and logs what
 * it is handed under the tag "AppMetricaPush".
 */
package com.yandex.metrica.push;

import android.content.Context;
import android.util.Log;

public final class YandexMetricaPush {
  public static final String TAG = "AppMetricaPush";

  private YandexMetricaPush() {
  }

  public static void init(Context context) {
    Log.i(TAG, "init " + context.getPackageName());
  }
}
