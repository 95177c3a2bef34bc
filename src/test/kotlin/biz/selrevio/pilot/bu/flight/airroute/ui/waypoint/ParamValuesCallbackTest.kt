/*
 * Checks that ParamValuesCallback writes edited action values into the MAVLink params that belong
 * to the given command. Values are truncated to whole numbers, and the list held in the Ref is
 * then reported to the callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import com.divpundir.mavlink.definitions.common.MavCmd
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Edited waypoint-action values land in the MAVLink params the command uses, cut to whole numbers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParamValuesCallbackTest {

    @Test
    fun valuesGoToTheCommandsParams() = inDiscardedSnapshot {
        val jump = WayPointAction(command = MavCmd.DO_JUMP.value)
        val loiter = WayPointAction(command = MavCmd.NAV_LOITER_TO_ALT.value)
        // The callback reads the list through ref.element, so whatever list the Ref holds at call
        // time is the one reported.
        val ref = Ref.ObjectRef<SnapshotStateList<WayPointAction>>()
        ref.element = mutableStateListOf(jump, loiter)
        var reported: List<WayPointAction>? = null

        // The values mix Double and Int. 3.7 is truncated to 3 and 2 becomes 2.0, going into
        // param1 and param2 for DO_JUMP.
        ParamValuesCallback(jump, { reported = it }, ref).invoke(MavCmd.DO_JUMP.value.toInt(), listOf(3.7, 2))
        assertEquals(3f, jump.param1)
        assertEquals(2f, jump.param2)
        // The very list instance held by the Ref is reported, not a copy.
        assertSame(ref.element, reported)

        // loiter-to-altitude takes its two values into param2 and param4
        ParamValuesCallback(loiter, { reported = it }, ref).invoke(MavCmd.NAV_LOITER_TO_ALT.value.toInt(), listOf(1, 45.9))
        assertEquals(0f, loiter.param1)
        assertEquals(1f, loiter.param2)
        // 45.9 truncates to 45, and param1 keeps its default of 0.
        assertEquals(45f, loiter.param4)
    }
}
