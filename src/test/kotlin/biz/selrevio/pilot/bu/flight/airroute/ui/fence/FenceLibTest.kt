/*
 * Composes the fence library page over an in-memory Room database. The repository is built without
 * its constructor, and only its fenceDao field is set. Two fences are stored, the test waits until
 * both are listed, and then it taps one and checks the name that reaches onFenceSelect.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.FenceMode
import biz.selrevio.pilot.bu.flight.airroute.model.FencePolygon
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The fence library page lists the stored fences through its view model and hands a tapped fence
// to the select callback.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenceLibTest {

    /**
     * The Compose rule supplies setContent, waitUntil and node lookup.
     */
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fresh in-memory database is built for each test and closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() {
        db.close()
    }

    /** An instance whose constructor never ran (AirRouteRepository's starts workers and a network check). */
    private fun <T> unconstructed(type: Class<T>): T {
        // Reads the JVM's Unsafe singleton by reflection, because its field is private.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        // allocateInstance gives an object with every field left at its default value, so any
        // field the test needs has to be set by hand.
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Test
    fun listsStoredFencesAndSelectsTheTappedOne() {
        val repository = unconstructed(AirRouteRepository::class.java)
        // The private fenceDao field is pointed at the in-memory database's DAO. The repository's
        // fence calls below go through it.
        AirRouteRepository::class.java.getDeclaredField("fenceDao").apply { isAccessible = true }
            .set(repository, db.daoMarker())
        val vertexes = listOf(LatLng(30.0, 120.0), LatLng(30.0, 120.01), LatLng(30.01, 120.0))
        val north = ElectronicFence(name = "north field", fence = FencePolygon(vertexes, mode = FenceMode.INCLUSION))
        runBlocking {
            repository.upsertFence(north)
            // The copy keeps every field of north except the name.
            repository.upsertFence(north.copy(name = "south field"))
        }
        val viewModel = FenceLibViewModel(repository)
        val selected = mutableListOf<String>()

        compose.setContent {
            FenceLib(Modifier, onFenceSelect = { selected += it.name }, onFenceEdit = {}, viewModel = viewModel)
        }
        // Waits up to 10 s, because the list reaches the page only after loading. The second
        // fence's name showing up is the sign that the list is in.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("south field").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("north field").performClick()
        // runOnIdle asserts after the click has been processed, and it expects exactly one
        // selection.
        compose.runOnIdle { assertEquals(listOf("north field"), selected) }
    }
}
