/*
 * Holds the log tag string shared within the Compose integration package.
 */
package com.bumptech.glide.integration.compose

internal object Constants {
  const val TAG = "GlidePreloader"
}
