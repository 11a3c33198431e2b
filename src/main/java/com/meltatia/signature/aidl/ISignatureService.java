/*
 * Defines a binder interface for requesting a signature over a text with a timeout and for
 * cancelling a pending request. Stub is the receiving side: it decodes each transaction code and
 * calls the implementation. Proxy is the calling side: it writes the interface token and arguments
 * into a Parcel and sends it through the remote IBinder. When a transaction isn't handled, Proxy
 * falls back to a shared default implementation registered once through Stub.setDefaultImpl.
 */
package com.meltatia.signature.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISignatureService extends IInterface {
   int cancelRequest() throws RemoteException;

   SignatureResult sign(String text, int timeout) throws RemoteException;

   /**
    * Default is a do-nothing implementation that returns null, 0 and no binder, usable as a
    * fallback with setDefaultImpl.
    */
   public static class Default implements ISignatureService {
      public SignatureResult sign(String text, int timeout) {
         return null;
      }

      public int cancelRequest() {
         return 0;
      }

      public IBinder asBinder() {
         return null;
      }
   }

   public abstract static class Stub extends Binder implements ISignatureService {
      /**
       * Both sides must use the same codes: 1 for sign and 2 for cancelRequest.
       */
      static final int TRANSACTION_cancelRequest = 2;
      /**
       * Proxy writes this token first in each call, and Stub checks it with enforceInterface
       * before reading any arguments.
       */
      private static final String DESCRIPTOR = "com.meltatia.signature.aidl.ISignatureService";
      static final int TRANSACTION_sign = 1;

      public Stub() {
         // Attaching this object lets queryLocalInterface return it directly to callers in the
         // same process.
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * A null binder yields null. A binder owned by this process returns its local Stub, so calls
       * skip parceling. Any other binder is wrapped in a Proxy.
       */
      public static ISignatureService asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface != null && localInterface instanceof ISignatureService?(ISignatureService)localInterface:new ISignatureService.Stub.Proxy(binder);
         }
      }

      public static boolean setDefaultImpl(ISignatureService impl) {
         // Only the first non-null implementation is stored, and later calls return false without
         // replacing it.
         if(ISignatureService.Stub.Proxy.sDefaultImpl == null && impl != null) {
            ISignatureService.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static ISignatureService getDefaultImpl() {
         return ISignatureService.Stub.Proxy.sDefaultImpl;
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = DESCRIPTOR;
         // The binder interface-descriptor query is answered without a token check.
         if(code != TRANSACTION_sign) {
            if(code != TRANSACTION_cancelRequest) {
               if(code != INTERFACE_TRANSACTION) {
                  // Codes other than these three go to Binder's own handling.
                  return super.onTransact(code, data, reply, flags);
               } else {
                  reply.writeString(descriptor);
                  return true;
               }
            } else {
               data.enforceInterface(descriptor);
               int cancelResult = this.cancelRequest();
               reply.writeNoException();
               reply.writeInt(cancelResult);
               return true;
            }
         } else {
            data.enforceInterface(descriptor);
            // Arguments are read in the same order Proxy.sign writes them: the string first, then
            // the int.
            String text = data.readString();
            int timeout = data.readInt();
            SignatureResult result = this.sign(text, timeout);
            reply.writeNoException();
            if(result != null) {
               // The leading 1 or 0 tells Proxy.sign whether a SignatureResult follows or the
               // result is null.
               reply.writeInt(1);
               // This write recycles the result's bitmap as it compresses it.
               result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
               reply.writeInt(0);
            }

            return true;
         }
      }

      private static class Proxy implements ISignatureService {
         /**
          * Static and shared by every Proxy. It is set through Stub.setDefaultImpl and read when
          * transact returns false.
          */
         public static ISignatureService sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public String getInterfaceDescriptor() {
            return DESCRIPTOR;
         }

         /**
          * Flag 0 makes a blocking two-way call. readException rethrows any exception the Stub
          * side reported, and the int flag then selects between null and a parceled result. The
          * finally block recycles both parcels on every path, including the fallback return.
          */
         public SignatureResult sign(String text, int timeout) throws RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(text);
               data.writeInt(timeout);
               boolean handled = this.mRemote.transact(TRANSACTION_sign, data, reply, 0);
               if(!handled && ISignatureService.Stub.getDefaultImpl() != null) {
                  return ISignatureService.Stub.getDefaultImpl().sign(text, timeout);
               }

               reply.readException();
               if(reply.readInt() != 0) {
                  return SignatureResult.CREATOR.createFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return null;
         }

         public int cancelRequest() throws RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();

            int cancelResult;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               boolean handled = this.mRemote.transact(TRANSACTION_cancelRequest, data, reply, 0);
               // The reply is read when the remote handled the call, and also when there is no
               // default to fall back on.
               if(handled || ISignatureService.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  cancelResult = reply.readInt();
                  return cancelResult;
               }

               cancelResult = ISignatureService.Stub.getDefaultImpl().cancelRequest();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return cancelResult;
         }

         public IBinder asBinder() {
            // Returns the remote binder, so asInterface on it builds a new Proxy rather than
            // returning this one.
            return this.mRemote;
         }
      }
   }
}
