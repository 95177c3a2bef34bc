/*
 * Sends a CustomDistance message over a BufferedMavConnection whose reader and writer share one
 * okio Buffer, so next() reads back each frame that was written. The test then checks the decoded
 * messages, the V1 and V2 payload sizes and toString. A second test checks how MavTypeMapper
 * groups MAVLink frame types into VehicleType classes.
 */
package messages

import android.app.Application
import com.divpundir.mavlink.api.AbstractMavDialect
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.connection.BufferedMavConnection
import com.divpundir.mavlink.definitions.minimal.MavType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomDistanceTest {

    // The app's own dialect class is not in the build yet: a dialect of just this message, as CustomDialect maps it.
    @Suppress("UNCHECKED_CAST")
    private object DistanceDialect : AbstractMavDialect(
        emptySet(),
        mapOf(CustomDistance.companion.id to CustomDistance.companion as MavMessage.MavCompanion<MavMessage<*>>),
    )

    @Test
    fun customDistanceGoesOverTheWireInV1AndV2Frames() {
        val wire = Buffer()
        /**
         * One Buffer serves as source, sink and closeable, so written frames come straight back in
         * order.
         */
        val connection = BufferedMavConnection(wire, wire, wire, DistanceDialect)
        val sent = CustomDistance(270.toShort(), 12.5f, 0f)

        /**
         * A V1 frame, then an unsigned V2 frame, both from system 255, component 190. next()
         * returns them in that same order.
         */
        connection.sendV1(255u, 190u, sent)
        connection.sendUnsignedV2(255u, 190u, sent)

        val v1 = connection.next()
        val v2 = connection.next()
        assertEquals(sent, v1.message)
        assertEquals(sent, v2.message)
        assertEquals(255, v2.systemId.toInt())
        // v2 drops the trailing zero float: 2 + 4 bytes remain
        assertEquals(6, sent.serializeV2().size)
        /**
         * V1 keeps the whole 10-byte payload: a 2-byte short and two 4-byte floats.
         */
        assertEquals(10, sent.serializeV1().size)
        assertEquals("CustomDistance(homeDirection=270, homeDistance=12.5, flightDistance=0.0)", sent.toString())
    }

    @Test
    fun frameTypesCollapseIntoVehicleClasses() {
        assertEquals(VehicleType.MultiRotor, MavTypeMapper.toVehicleType(MavType.HELICOPTER))
        assertEquals(VehicleType.VTOL, MavTypeMapper.toVehicleType(MavType.VTOL_TAILSITTER))
        assertEquals(VehicleType.RoverBoat, MavTypeMapper.toVehicleType(MavType.SURFACE_BOAT))
        // A ground-station type falls into Generic.
        assertEquals(VehicleType.Generic, MavTypeMapper.toVehicleType(MavType.GCS))
    }
}
