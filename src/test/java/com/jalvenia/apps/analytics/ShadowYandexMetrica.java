package com.jalvenia.apps.analytics;

import com.yandex.metrica.YandexMetrica;

import java.util.Collections;
import java.util.Map;

import kotlin.Triple;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Records what the app reports to AppMetrica in SentEvents. */
@Implements(YandexMetrica.class)
public class ShadowYandexMetrica {
  /** The SDK's own static set-up needs the Android runtime; the recording does not. */
  @Implementation
  protected static void __staticInitializer__() {
  }

  @Implementation
  protected static void reportEvent(String name) {
    SentEvents.INSTANCE.add(new Triple<>("AppMetrica", name, Collections.emptyMap()));
  }

  @Implementation
  protected static void reportEvent(String name, Map<String, Object> params) {
    SentEvents.INSTANCE.add(new Triple<>("AppMetrica", name, params));
  }

  @Resetter
  public static void reset() {
    SentEvents.INSTANCE.clear();
  }
}
