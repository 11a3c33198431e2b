/*
 * Stand-in for the device maker's SDK logger, which is not served: it hands each message to
 * android.util.Log.
 */
package com.meltatia.sdk.util;

import android.util.Log;

public final class Debug {
   private static final String TAG = "meltatia";

   private Debug() {
   }

   public static void debug(String message) {
      Log.d(TAG, String.valueOf(message));
   }
}
