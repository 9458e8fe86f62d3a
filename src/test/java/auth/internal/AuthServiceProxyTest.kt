/*
 * Checks that AuthServiceProxy turns each AuthService call into one binder transaction. The
 * transaction carries the interface token first, then the arguments in order, then the callback
 * binder. An exception the service writes to the reply is thrown to the caller.
 */
package auth.internal

import android.os.Binder
import authmodel.AccountRequest
import maps.internal.RecordingBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthServiceProxyTest {
    private val descriptor = "com.google.firebase.auth.api.internal.IFirebaseAuthService"
    /**
     * asBinder returns the object itself, so the proxy writes this very Binder and the same
     * instance is read back.
     */
    private val callback = object : Binder(), AuthCallback {
        override fun asBinder() = this
    }

    @Test
    fun callsSendTheTokenThenTheArgumentsThenTheCallback() {
        val binder = RecordingBinder()
        val service: AuthService = AuthServiceProxy(binder)

        service.signInWithIdpCredential("google.com", null, "id-token", callback)
        service.setAccountInfo("key", AccountRequest(), callback)

        // 11 and 24 are the transaction codes of the two calls, recorded in call order.
        assertEquals(listOf(11, 24), binder.calls.map { it.first })
        binder.calls[0].second.apply {
            enforceInterface(descriptor)
            assertEquals("google.com", readString())
            // The null second argument travels as a null string and reads back as null.
            assertNull(readString())
            assertEquals("id-token", readString())
            assertSame(callback, readStrongBinder())
        }
        binder.calls[1].second.apply {
            enforceInterface(descriptor)
            assertEquals("key", readString())
            // The 1 marks a non-null parcelable, the flag AIDL writes before such an object.
            assertEquals(1, readInt())
            assertSame(callback, readStrongBinder())
        }
    }

    @Test
    fun anExceptionThatTheServiceWritesIsThrownToTheCaller() {
        // The reply handler writes the exception the way a service does. The proxy reads it from
        // the reply and throws it.
        val binder = RecordingBinder { _, reply -> reply.writeException(SecurityException("denied")) }
        assertThrows(SecurityException::class.java) { AuthServiceProxy(binder).signOut("key", null) }
    }
}
