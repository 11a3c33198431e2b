/*
 * Carries a signing outcome across binder calls: a result code and, on success, the signature
 * bytes, a length and a bitmap. writeToParcel sends the extra fields only when the code is
 * RESULT_SUCCESS. It packs the bytes and a PNG copy of the bitmap into a Bundle, and the Parcel
 * constructor reads them back in the same order.
 */
package com.meltatia.signature.aidl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.meltatia.sdk.util.Debug;

import java.io.ByteArrayOutputStream;

public class SignatureResult implements Parcelable {
   /**
    * Both keys are shared by writeToParcel and the Parcel constructor, so changing one side breaks
    * decoding.
    */
   private static final String KEY_BITMAP = "key_bitmap";
   private static final String KEY_BUFFER = "key_buffer";
   public static final Creator<SignatureResult> CREATOR = new Creator<SignatureResult>() {
      public SignatureResult createFromParcel(Parcel parcel) {
         return new SignatureResult(parcel);
      }

      public SignatureResult[] newArray(int size) {
         return new SignatureResult[size];
      }
   };
   /**
    * Only RESULT_SUCCESS makes a result carry data. With the other codes, only the code is
    * parceled.
    */
   public static final int RESULT_CANCEL = 2;
   public static final int RESULT_SUCCESS = 1;
   public static final int RESULT_TIMEOUT = -4;
   Bitmap bitmap;
   int length;
   int resultCode;
   byte[] signatureData;

   public SignatureResult(int resultCode, byte[] signatureData, int length, Bitmap bitmap) {
      this.resultCode = resultCode;
      this.signatureData = signatureData;
      this.length = length;
      this.bitmap = bitmap;
   }

   /**
    * For any code other than RESULT_SUCCESS, the other fields keep their defaults: length 0, with
    * signatureData and bitmap null.
    */
   public SignatureResult(Parcel parcel) {
      this.resultCode = parcel.readInt();
      if(this.resultCode == RESULT_SUCCESS) {
         this.length = parcel.readInt();
         Bundle bundle = parcel.readBundle();
         this.signatureData = bundle.getByteArray(KEY_BUFFER);
         this.bitmap = this.convertBuffer2Bitmap(bundle.getByteArray(KEY_BITMAP));
      }

   }

   private Bitmap convertBuffer2Bitmap(byte[] buffer) {
      // the sender writes no bitmap bytes when compressing failed
      if(buffer == null) {
         return null;
      }
      return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
   }

   /**
    * Compressing to PNG and then recycling the bitmap means the original can't be drawn after it
    * is parceled. Any exception, such as a null bitmap, is logged and yields null.
    */
   private byte[] convertBitmap2Buffer(Bitmap bitmap) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();

      try {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         bitmap.recycle();
         return stream.toByteArray();
      } catch (Exception e) {
         Debug.debug(e.getMessage());
         return null;
      } finally {
         try {
            stream.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public int describeContents() {
      return 0;
   }

   public Bitmap getBitmap() {
      return this.bitmap;
   }

   public int getLength() {
      return this.length;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   public byte[] getSignatureData() {
      return this.signatureData;
   }

   /**
    * The flags argument is unused. The bitmap is always converted and recycled when the code is
    * RESULT_SUCCESS.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.resultCode);
      if(this.resultCode == RESULT_SUCCESS) {
         parcel.writeInt(this.length);
         Bundle bundle = new Bundle();
         bundle.putByteArray(KEY_BUFFER, this.signatureData);
         bundle.putByteArray(KEY_BITMAP, this.convertBitmap2Buffer(this.bitmap));
         parcel.writeBundle(bundle);
      }

   }
}
