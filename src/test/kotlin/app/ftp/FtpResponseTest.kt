package app.ftp

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a MAVLink FTP reply (ACK 128 / NAK 129) becomes a result: listings split at NUL, errors named by MAV_FTP_ERR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtpResponseTest {
    private fun reply(opCode: Int, reqOpCode: Int, vararg bytes: Int) =
        FtpResponse(1, 0, opCode, bytes.size, reqOpCode, 0, 0L, bytes.map { it.toUByte() })

    @Test
    fun listingAndErrors() {
        // A directory listing (request 3): entries separated by NUL, blanks dropped.
        val listing = "Fa.bin\u0000Dlogs\u0000".map { it.code }.toIntArray()
        val ok = reply(128, 3, *listing).toResult()
        assertEquals(ResultStatus.SUCCESS, ok.status)
        assertEquals(listOf("Fa.bin", "Dlogs"), ok.data)

        // NAK: the first byte is the MAV_FTP_ERR code, the second errno.
        val nak = reply(129, 4, 2, 13).toResult()
        assertEquals(ResultStatus.FAILURE, nak.status)
        assertEquals("FAILERRNO ", nak.message)
        assertEquals(mapOf("code" to 2, "errno" to 13, "detail" to ""), nak.data)
        assertEquals("UnknownError(42) ", reply(129, 4, 42).toResult().message)
    }
}
