/*
 * Calls the AIDL interface through SignatureServiceStandIn, which reports no local interface.
 * asInterface therefore returns a Proxy, and each call is written to a Parcel and read back by the
 * stub. The tests cover a successful sign and cancel, a timeout result without data, a call
 * carrying the wrong interface token, and the static default implementation used when the binder
 * does not handle a call.
 */
package com.meltatia.signature.aidl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import com.meltatia.signature.SignatureServiceStandIn;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISignatureServiceTest {
   private final SignatureServiceStandIn device = new SignatureServiceStandIn();
   private final ISignatureService service = ISignatureService.Stub.asInterface(device);

   @Test
   public void signsThroughTheProxyAndCancels() throws Exception {
      // Different objects: asInterface wrapped the binder instead of returning it.
      assertNotSame(device, service);
      SignatureResult result = service.sign("assinatura", 30);
      assertEquals(SignatureResult.RESULT_SUCCESS, result.getResultCode());
      assertArrayEquals("assinatura".getBytes(StandardCharsets.UTF_8), result.getSignatureData());
      // "assinatura" is 10 ASCII characters, so it encodes to 10 UTF-8 bytes.
      assertEquals(10, result.getLength());
      // The bitmap survives the parcel trip at its 8 by 8 size.
      assertEquals(SignatureServiceStandIn.BITMAP_SIZE, result.getBitmap().getWidth());
      assertEquals(SignatureServiceStandIn.BITMAP_SIZE, result.getBitmap().getHeight());
      assertEquals(SignatureResult.RESULT_CANCEL, service.cancelRequest());
   }

   @Test
   public void resultOtherThanSuccessCarriesNoData() throws Exception {
      // A timeout of 0 takes the timeout <= 0 branch of SignatureServiceStandIn.
      SignatureResult result = service.sign("assinatura", 0);
      assertEquals(SignatureResult.RESULT_TIMEOUT, result.getResultCode());
      assertNull(result.getSignatureData());
      assertEquals(0, result.getLength());
      assertNull(result.getBitmap());
   }

   @Test
   public void wrongInterfaceTokenIsRefused() throws Exception {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      // A token other than the interface descriptor, followed by a string and an int as arguments.
      data.writeInterfaceToken("other.Service");
      data.writeString("assinatura");
      data.writeInt(30);
      // transact still reports the call as handled.
      assertTrue(device.transact(1, data, reply, 0));
      // the refusal comes back in the reply, as it does from another process
      reply.setDataPosition(0);
      assertThrows(SecurityException.class, reply::readException);
      // Parcels from obtain go back to the pool.
      data.recycle();
      reply.recycle();
   }

   @Test
   public void unhandledCallFallsBackToTheFirstDefault() throws Exception {
      // A plain Binder handles none of the interface's calls, so both calls below are expected to
      // reach the default.
      ISignatureService unhandled = ISignatureService.Stub.asInterface(new Binder());
      ISignatureService.Default first = new ISignatureService.Default() {
         @Override
         public int cancelRequest() {
            return SignatureResult.RESULT_CANCEL;
         }
      };
      // null is rejected, the first non-null implementation is kept, and any later one is
      // rejected.
      assertFalse(ISignatureService.Stub.setDefaultImpl(null));
      assertTrue(ISignatureService.Stub.setDefaultImpl(first));
      assertFalse(ISignatureService.Stub.setDefaultImpl(new ISignatureService.Default()));
      assertSame(first, ISignatureService.Stub.getDefaultImpl());

      assertEquals(SignatureResult.RESULT_CANCEL, unhandled.cancelRequest());
      // first does not override sign, so Default's null comes back.
      assertNull(unhandled.sign("assinatura", 30));
      // a handled call never reaches the default
      assertEquals(SignatureResult.RESULT_SUCCESS, service.sign("assinatura", 30).getResultCode());
   }
}
