package biz.selrevio.core.flycontrol.controller.microservices.parameter

import android.app.Application
import com.divpundir.mavlink.definitions.minimal.MavType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the app.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FailsafeActionMapperTest {

    @Test
    fun storedFailsafeNumberDependsOnVehicleType() {
        // the same stored number is a different action per vehicle family
        assertEquals(FailsafeAction.LAND, FailsafeActionMapper.toFailsafeAction(1, MavType.HEXAROTOR))
        assertEquals(FailsafeAction.RTL, FailsafeActionMapper.toFailsafeAction(1, MavType.FIXED_WING))
        assertEquals(FailsafeAction.HOLD, FailsafeActionMapper.toFailsafeAction(2, MavType.GROUND_ROVER))
        assertEquals(FailsafeAction.BRAKE_OR_LAND, FailsafeActionMapper.toFailsafeAction(7, MavType.QUADROTOR))
        // rover has no 7, unknown numbers and vehicle types without a table give DISABLE
        assertEquals(FailsafeAction.DISABLE, FailsafeActionMapper.toFailsafeAction(7, MavType.GROUND_ROVER))
        assertEquals(FailsafeAction.DISABLE, FailsafeActionMapper.toFailsafeAction(-1, MavType.QUADROTOR))
        assertEquals(FailsafeAction.DISABLE, FailsafeActionMapper.toFailsafeAction(1, MavType.SUBMARINE))
    }
}
