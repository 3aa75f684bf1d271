/*
 * Stand-in for the AppMetrica push SDK's Firebase bridge, which no registry here serves. It does no
 * push work: it logs each token and message it is handed under the tag "AppMetricaPush".
 */
package com.yandex.metrica.push.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.push.YandexMetricaPush;

public class MetricaMessagingService {
  public void processToken(Context context, String token) {
    Log.i(YandexMetricaPush.TAG, "token " + token);
  }

  public void processPush(Context context, RemoteMessage message) {
    Log.i(YandexMetricaPush.TAG, "push " + message.getMessageId() + " " + message.getData());
  }
}
