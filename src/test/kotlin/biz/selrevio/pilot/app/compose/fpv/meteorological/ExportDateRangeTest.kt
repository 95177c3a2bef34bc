/*
 * Builds an ExportDateState from six plain states and runs the picker actions on it inside a
 * discarded snapshot.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot
import java.util.Calendar

// Weather export range: picking a start after the chosen end clears the end; an earlier start keeps it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportDateRangeTest {

    /**
     * day(d) counts whole days from the epoch, so day(5), day(10) and day(11) compare in order by
     * their millis.
     */
    private fun day(d: Int) = Calendar.getInstance().apply { timeInMillis = d * 86_400_000L }

    @Test
    fun startAfterEndClearsEnd() = inDiscardedSnapshot {
        val states = List(6) { mutableStateOf<Any?>(null) }
        // The unchecked cast lets the test write a Calendar into endDateState directly to seed the
        // chosen end.
        @Suppress("UNCHECKED_CAST")
        val s = ExportDateState(states[0], states[1], states[2], states[3], states[4], states[5])
        (s.endDateState as MutableState<Any?>).value = day(10)
        OpenStartPickerAction(s)()
        // Day 5 comes before the end at day 10, so the end survives and the start picker closes.
        DateRangeStartSelectedHandler(s)(day(5))
        assertEquals(day(10).timeInMillis, s.endDate!!.timeInMillis)
        assertFalse(s.showStartDateState.value as Boolean)
        // Day 11 comes after day 10, so the end is cleared and the new start is kept.
        DateRangeStartSelectedHandler(s)(day(11))
        assertNull(s.endDate)
        assertEquals(day(11).timeInMillis, s.startDate!!.timeInMillis)
    }
}
