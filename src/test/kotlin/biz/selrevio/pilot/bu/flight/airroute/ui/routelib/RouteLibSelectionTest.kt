package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Route library: checking rows adds a mission once, unchecking removes it; a cloud list reply
// replaces the cloud missions unless it is null, and always hides the spinner.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteLibSelectionTest {

    @Test
    fun selectionAndCloudList() {
        // Run in a private snapshot that is thrown away, so no state write reaches the global
        // snapshot (pending global writes keep later Compose tests in this JVM from going idle).
        val snapshot = Snapshot.takeMutableSnapshot()
        try {
            snapshot.enter {
                val a = Mission2(id = 1L, name = "a")
                val selected = mutableStateListOf<Mission2>()
                val toggle = MissionSelectionToggle(selected, a)
                toggle(true)
                toggle(true)
                assertEquals(listOf(a), selected.toList())
                toggle(false)
                assertEquals(0, selected.size)

                val spinner = mutableStateOf(true)
                val cloud = mutableStateListOf(a)
                val loaded = CloudListLoadedCallback(spinner, cloud)
                loaded(null)
                assertEquals(listOf(a), cloud.toList())
                assertFalse(spinner.value)
                loaded(emptyList())
                assertEquals(0, cloud.size)
            }
        } finally {
            snapshot.dispose()
        }
    }
}
