package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import android.os.Looper
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.RestrictApi
import biz.selrevio.pilot.preferences.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.AppVehicleLink
import testutil.pointedAt
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TiltViewModelTest {

    private lateinit var viewModel: TiltViewModel

    // A 13.2 x 8.8 mm sensor behind an 8.8 mm lens: at 100 m the footprint is 150 x 100 m.
    private val camera = CameraHardwareInfo(
        name = "test",
        parameters = listOf(CameraHardwareParameter(sensorWidth = 13.2f, sensorHeight = 8.8f, focalLength = 8.8f, photoResolutionH = 3648)),
    )

    @Before
    fun setUp() {
        // The view model gets what the app's component hands out for its case.
        val component = AppVehicleLink.appComponent()
        // The restrict-area update the repository starts goes to 127.0.0.1, not the web.
        (component.httpConfig.get() as RestrictApi).pointedAt("http://127.0.0.1:9")
        viewModel = TiltViewModel(
            component.preferencesStore.get() as AppPreferences,
            component.airRouteRepository.get() as AirRouteRepository,
            component.flyControlRepository.get() as FlyControlRepository,
            component.rcuCommandSender.get() as EventReportHandle,
        )
        viewModel.createMission()
    }

    /** A square of [side] metres (roughly) north-east of a point near Taipei. */
    private fun square(side: Double): List<LatLng> {
        val dLat = side / 111_000.0
        val dLon = side / 101_000.0
        return listOf(LatLng(25.0, 121.5), LatLng(25.0, 121.5 + dLon), LatLng(25.0 + dLat, 121.5 + dLon), LatLng(25.0 + dLat, 121.5))
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun fiveLinesAreBuiltOverTheSurveyArea() {
        square(300.0).forEachIndexed { i, p -> viewModel.onSurveyPointAdded(p, i) }
        viewModel.setCamera(SurveyCameraParameter(camera, 0))
        // Each point and the camera start a generation of their own in a job, which clears the
        // hull as it starts: wait until the last one has run through.
        val generated = {
            viewModel.tilt5LinesList.value.size == 5 && viewModel.distance.value > 0f &&
                viewModel.convexHull.value.size >= 4 && viewModel.photoCount.value > 0 && viewModel.surveyArea.value > 0f
        }
        waitFor(generated)
        Thread.sleep(300)
        waitFor(generated)

        // The nadir line and the four oblique directions.
        assertEquals(5, viewModel.tilt5LinesList.value.size)
        // 100 m at -45°: GSD 100 * 8.8 / (8.8 * 3648) * 100 = 2.74 cm, oblique 2.74 / sin 45° = 3.87.
        assertEquals(2.74f, viewModel.gsd.value, 0.001f)
        assertEquals(3.87f, viewModel.tiltGsd.value, 0.011f)
        assertTrue(viewModel.pointCount.value >= 10)
        assertTrue(viewModel.photoCount.value > 0)
        assertTrue(viewModel.convexHull.value.size >= 4)
        // About 300 x 300 m.
        assertEquals(90_000f, viewModel.surveyArea.value, 5_000f)
    }

    @Test
    fun theExpectedTimeCoversTheWholeDistance() {
        viewModel.updateRouteSpeed(10f)
        viewModel.updateTiltRouteSpeed(10f)
        square(300.0).forEachIndexed { i, p -> viewModel.onSurveyPointAdded(p, i) }
        viewModel.setCamera(SurveyCameraParameter(camera, 0))
        waitFor { viewModel.distance.value > 0f }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Both speeds are 10 m/s: distance / 10 / 0.8 seconds.
        assertEquals(viewModel.distance.value / 8f, viewModel.expectTime.value.toFloat(), 1f)
    }

    @Test
    fun aMissionWithoutItsFiveLinesIsNotSaved() {
        assertFalse(runBlocking { viewModel.saveMission() })
    }

    @Test
    fun tooManyLinesFailTheValidityCheck() {
        viewModel.setCamera(SurveyCameraParameter(camera, 0))
        square(300.0).forEachIndexed { i, p -> viewModel.onSurveyPointAdded(p, i) }
        assertTrue(viewModel.checkMissionValidity())

        // 45 m apart, 20 km need far more than 84 line ends.
        viewModel.onSurveyPointCleared()
        square(20_000.0).forEachIndexed { i, p -> viewModel.onSurveyPointAdded(p, i) }
        assertFalse(viewModel.checkMissionValidity())
    }

    @Test
    fun aMovedCornerMustNotCrossTheOutline() {
        square(300.0).forEachIndexed { i, p -> viewModel.onSurveyPointAdded(p, i) }
        val inside = LatLng(25.001, 121.5015)
        assertTrue(viewModel.checkSurveyPointIntersect(inside, 0))
        // Moving the north-west corner past the east side folds the outline into a bow tie.
        val crossed = LatLng(25.0 + 150 / 111_000.0, 121.5 + 400 / 101_000.0)
        assertFalse(viewModel.checkSurveyPointIntersect(crossed, 3))
    }
}
