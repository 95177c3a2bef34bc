package app.ubx

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UbxCfgTMode3Test {

    /** The survey-in settings land little-endian at their offsets of the 40-byte payload; the rest stays zero. */
    @Test
    fun surveyInPayloadLayout() {
        val mode = UbxCfgTMode3(120, 0, 0x3004)
        val bytes = ByteBuffer.wrap(mode.toBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(40, bytes.capacity())
        assertEquals(1.toShort(), bytes.getShort(2))
        assertEquals(120, bytes.getInt(24))
        assertEquals(20000, bytes.getInt(28))
        assertEquals(0, (4 until 24).sumOf { bytes.get(it).toInt() } + (32 until 40).sumOf { bytes.get(it).toInt() })

        // the caller's clear request: every default taken, then flags cleared
        val clear = UbxCfgTMode3(0, 0, 0x3FFF).apply { flags = 0 }
        val cleared = ByteBuffer.wrap(clear.toBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(0.toShort(), cleared.getShort(2))
        assertEquals(60, cleared.getInt(24))
    }
}
