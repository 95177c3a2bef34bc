/*
 * Tests BevelRouteViewModel built directly from the providers of a fresh app component, created
 * lazily on first access in each test. The tests cover the summing of battery cell voltages,
 * mission creation with its defaults and exit, and the editing rules of the drawn polygon. The two
 * tests that change state run their bodies inside inDiscardedSnapshot.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.business.common.intent.http.DemRepository
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.preferences.AppPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BevelRouteViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Built from the app component's providers, with the arguments ViewModelSwitchProvider passes. */
    private val viewModel: BevelRouteViewModel by lazy {
        val c = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
        BevelRouteViewModel(
            c.flyControlRepository.get() as FlyControlRepository,
            c.cameraRepository.get() as CameraConnRepository,
            c.airRouteRepository.get() as AirRouteRepository,
            c.preferencesStore.get() as AppPreferences,
            c.serialRcuConnRepository.get() as RcuRepository,
            c.terrainHttpClient.get() as DemRepository,
            app,
        )
    }

    @Test
    fun cellVoltagesSkipUnusedSlotsAndTruncate() {
        val cells = listOf(4016.toUShort(), 4009.toUShort(), UShort.MAX_VALUE)
        // 4016 + 4009 = 8025 mV is 8.025 V, truncated to 8.02 and checked with zero tolerance; the
        // UShort.MAX_VALUE slot is left out of the sum.
        assertEquals(8.02f, viewModel.calculateVoltage(cells, emptyList()), 0f)
    }

    @Test
    fun createMissionStartsABevelRouteWithDefaultsAndExitDropsIt() = inDiscardedSnapshot {
        viewModel.createMission()
        assertEquals(BevelRouteStage.CREATE, viewModel.bevelRouteStage.value)
        // !! fails the test if createMission left no current mission.
        val mission = viewModel.currentMission!!
        assertTrue(mission.name.startsWith("Bevel "))
        val route = mission.route as BevelRoute
        assertEquals(2.5f, route.upSpeed, 0f)
        assertEquals(1.5f, route.downSpeed, 0f)
        assertEquals(5f, mission.config.globalTransitionalSpeed, 0f)
        assertEquals(10f, mission.config.takeOffSecurityHeight, 0f)
        assertEquals(20f, viewModel.routeToSubjectDistance.value, 0f)

        // exitBevelRoute resets the stage and drops the mission, so nothing set up in CREATE
        // remains.
        viewModel.exitBevelRoute()
        assertEquals(BevelRouteStage.NOT_CREATE, viewModel.bevelRouteStage.value)
        assertNull(viewModel.currentMission)
    }

    @Test
    fun appendThatWouldCrossAnEdgeIsRefused() = inDiscardedSnapshot {
        // Each accepted append moves the marker to the new last point.
        viewModel.addPolygonOffset(offset = Offset(0f, 0f))
        viewModel.addPolygonOffset(offset = Offset(100f, 0f))
        viewModel.addPolygonOffset(offset = Offset(0f, 100f))
        // (100, 100) after (0, 100) crosses the edge (100, 0)-(0, 100) on the way back to (0, 0).
        viewModel.addPolygonOffset(offset = Offset(100f, 100f))
        // The refused point leaves the list at three and the marker on the last appended point,
        // index 2.
        assertEquals(3, viewModel.polygonOffset.value.size)
        assertEquals(2, viewModel.markerIndex.value)
        // An insert at an index is not checked and selects the new point.
        viewModel.addPolygonOffset(1, Offset(100f, 100f))
        assertEquals(4, viewModel.polygonOffset.value.size)
        assertEquals(1, viewModel.markerIndex.value)
        viewModel.deletePolygonOffset()
        // deletePolygonOffset removes the point under the marker, index 1, so the inserted point
        // goes and the first three remain.
        assertEquals(listOf(Offset(0f, 0f), Offset(100f, 0f), Offset(0f, 100f)), viewModel.polygonOffset.value.toList())
        // The marker then rests on index 2, the last point.
        assertEquals(2, viewModel.markerIndex.value)
    }
}
