/*
 * Stand-in for the device's signature service, which belongs to the terminal and is not rebuilt.
 * It signs nothing: a success carries the text's bytes, their length and a small plain bitmap.
 * It answers as a binder of another process would, with no local interface, so that
 * ISignatureService.Stub.asInterface hands a client the Proxy and every call crosses parcels.
 */
package com.meltatia.signature;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IInterface;

import com.meltatia.signature.aidl.ISignatureService;
import com.meltatia.signature.aidl.SignatureResult;

import java.nio.charset.StandardCharsets;

public class SignatureServiceStandIn extends ISignatureService.Stub {
   public static final int BITMAP_SIZE = 8;

   /**
    * Binder returns the interface the Stub attached for its own descriptor; this class returns
    * null for every descriptor.
    */
   @Override
   public IInterface queryLocalInterface(String descriptor) {
      return null;
   }

   @Override
   public SignatureResult sign(String text, int timeout) {
      if (timeout <= 0) {
         return new SignatureResult(SignatureResult.RESULT_TIMEOUT, null, 0, null);
      }
      byte[] data = text.getBytes(StandardCharsets.UTF_8);
      Bitmap bitmap = Bitmap.createBitmap(BITMAP_SIZE, BITMAP_SIZE, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.BLACK);
      return new SignatureResult(SignatureResult.RESULT_SUCCESS, data, data.length, bitmap);
   }

   @Override
   public int cancelRequest() {
      return SignatureResult.RESULT_CANCEL;
   }
}
