package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import biz.selrevio.pilot.rcuservice.RcuPageModels
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.waitFor

/**
 * The controller's calibration page model, taken from the view-model component's map, on the RC
 * service and its serial stand-in: the stick calibration started on the page has the service poll
 * the controller (16/4) and the steps it reports reach the page until its result; the dial
 * calibration likewise (kind 2), here to the controller's failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class CalibrationViewModelTest {

    private lateinit var pages: RcuPageModels
    private val rcu get() = pages.rcu

    @Before
    fun setUp() {
        pages = RcuPageModels()
    }

    @After
    fun tearDown() = pages.close()

    @Test
    fun stickCalibrationStartedOnThePageIsFollowedToTheControllersResult() {
        val model = pages.viewModel(CalibrationViewModel::class.java)

        model.startStickCalibration()

        waitFor("the calibration's result") { model.dialStepState.value.takeIf { it == CalibrationStep.SUCCESS } }
        assertEquals(listOf(1 to CalibrationStep.SUCCESS.ordinal), rcu.standIn.calibrationResults.toList())
        assertTrue(rcu.standIn.requests.count { it == 16 to 4 } > rcu.standIn.calibrationPolls)
    }

    @Test
    fun dialCalibrationStartedOnThePageIsFollowedToTheControllersFailure() {
        rcu.standIn.calibrationFails = true
        val model = pages.viewModel(CalibrationViewModel::class.java)

        model.startDialCalibration()

        waitFor("the calibration's result") { model.stickStepState.value.takeIf { it == CalibrationStep.FAILED } }
        assertEquals(2 to CalibrationStep.FAILED.ordinal, rcu.standIn.calibrationResults.first())
        assertEquals(CalibrationStep.NORMAL, model.dialStepState.value)
    }
}
