/*
 * Checks that HmacBuffer, once keyed, feeds its Mac every byte written to its buffer except a
 * given number of trailing bytes, reports the algorithm's output length, and empties the buffer
 * afterwards.
 */
package app.parcel

import android.app.Application
import java.io.ByteArrayOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HmacBufferTest {
    @Test
    fun macCoversTheBufferWithoutItsTailAndTheBufferIsReset() {
        val key = "k".repeat(16).toByteArray()
        // The bytes are 0 to 39. A MAC taken over the wrong span would therefore differ from the
        // expected one.
        val data = ByteArray(40) { it.toByte() }
        val hmac = HmacBuffer("HmacSHA256")
        hmac.initKey(key)
        (hmac.buffer as ByteArrayOutputStream).write(data)
        // Leaving out a 4-byte tail of 40 bytes leaves bytes 0 to 35, which is why the reference
        // MAC below is computed over data.copyOf(36).
        hmac.updateMacExcludingTail(4)

        val expected = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
            .doFinal(data.copyOf(36))
        // doFinal resets a JCE Mac. This match therefore also shows that updateMacExcludingTail
        // only updated the Mac and left it unfinished.
        assertArrayEquals(expected, (hmac.mac as Mac).doFinal())
        // HmacSHA256 yields 32 bytes.
        assertEquals(32, hmac.macLength)
        // The buffer is emptied after the update, so the next message starts from zero bytes.
        assertEquals(0, (hmac.buffer as ByteArrayOutputStream).size())
    }
}
