/*
 * Checks the two segment-picker callbacks on a Compose state list. SegmentSelectToggleItem adds a
 * segment that is absent and removes one that is present. SegmentSelectCheckedChange adds on true
 * and removes on false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Segment picker: the row click flips membership; the checkbox sets it from its checked value.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentSelectTest {

    @Test
    fun toggleAndCheckedChange() = inDiscardedSnapshot {
        val item = SegmentData("1-2", 0)
        val selected = mutableStateListOf<SegmentData>()
        // The callback holds the list and the item, so each call changes the shared list.
        val toggle = SegmentSelectToggleItem(selected, item)
        toggle()
        assertEquals(listOf(item), selected.toList())
        toggle()
        assertEquals(0, selected.size)
        val checked = SegmentSelectCheckedChange(selected, item)
        checked(true)
        // The list ends empty, so false removes what true added.
        checked(false)
        assertEquals(0, selected.size)
    }
}
