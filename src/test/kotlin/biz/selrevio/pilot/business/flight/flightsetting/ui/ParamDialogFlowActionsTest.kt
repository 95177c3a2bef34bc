/*
 * Tests flight-setting actions that are built as plain objects over MutableState.
 * OnCheckMissParams ends the parameter check and chooses which follow-up dialog to open. The other
 * two are the selection toggles for bit-mask values and for flight logs. Each action is invoked
 * directly, and the test then reads the states it changed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Parameter-file dialogs: after the check, exactly one follow-up dialog opens; bit-mask and log selections toggle.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParamDialogFlowActionsTest {

    @Test
    fun missingParamsCheckOpensTheTipOrTheComparison() = inDiscardedSnapshot {
        val doing = mutableStateOf(true)
        val compare = mutableStateOf(false)
        val tip = mutableStateOf(false)
        // With one missing parameter name, the check stops (doing becomes false) and the tip
        // dialog opens instead of the comparison.
        OnCheckMissParams(doing, mutableStateOf(mutableStateListOf("BATT_CAPACITY")), compare, tip).invoke()
        assertFalse(doing.value)
        assertTrue(tip.value)
        assertFalse(compare.value)
        tip.value = false
        // An empty missing list opens the comparison. tip was reset to false beforehand, so the
        // assertion only shows that this call did not open it.
        OnCheckMissParams(doing, mutableStateOf(mutableStateListOf()), compare, tip).invoke()
        assertTrue(compare.value)
        assertFalse(tip.value)
    }

    @Test
    fun bitMaskAndLogSelectionsToggle() = inDiscardedSnapshot {
        val bits = mutableStateListOf<Float>()
        // Dispatchers.Unconfined runs any launched work in place, so the list is already updated
        // when invoke returns. The string "4" is stored as 4f.
        val toggle = SelectionToggle(true, bits, "4", CoroutineScope(Dispatchers.Unconfined)) {}
        toggle.invoke()
        assertEquals(listOf(4f), bits.toList())
        // Invoking the same toggle again removes the value it added.
        toggle.invoke()
        assertTrue(bits.isEmpty())
        // Unchecking removes every entry of the same log id, whatever its download progress.
        val log = FlightLogItem(3, "2026-12-15 10:00", 2048, 0, 0L, "idle")
        val selected = mutableStateListOf(log, FlightLogItem(3, "2026-12-15 10:00", 2048, 1024, 5L, "downloading"))
        // false means uncheck. Both entries share id 3 even though their download progress
        // differs.
        LogItemSelectionToggle(selected, log).invoke(false)
        assertTrue(selected.isEmpty())
    }
}
