/*
 * Drives ActivationUseCase against a local web API instance, taken from the app's singleton
 * component. Results are read from its realNameStatusInfo state, its
 * hasCheckedRealNameAndActivation flag, the callbacks and the latest toast. The API is pointed at
 * the local server before the use case is taken from the component, and the server is stopped
 * after each test.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.common.intent.http.model.DeActiveReportData
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatus
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import biz.selrevio.pilot.business.common.intent.http.ActivationApi
import com.reebot.unigcs.R
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.web.WebApiStandIn
import testutil.pointedAt
import testutil.waitFor

/** Real-name status and activation through the app's ActivationUseCase (as its component makes it) against the web API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val useCase: ActivationUseCase

    init {
        (component.activationApi.get() as ActivationApi).pointedAt(web.baseUrl)
        useCase = component.activationUseCase.get() as ActivationUseCase
    }

    @After
    fun stop() = web.stop()

    /**
     * Waits until a toast text exists, then resets the shadow, so the next call only sees a newer
     * toast.
     */
    private fun toast(): String = waitFor { ShadowToast.getTextOfLatestToast() }.also { ShadowToast.reset() }

    /**
     * Turns a callback-style call into a return value. The lambda stores the Boolean, and waitFor
     * returns once it is non-null.
     */
    private fun report(block: ((Boolean) -> Unit) -> Unit): Boolean {
        var result: Boolean? = null
        block { result = it }
        return waitFor { result }
    }

    /** The status follows the service; activation is refused until the device is registered; deactivation cancels it once. */
    @Test
    fun statusActivationAndDeactivationFollowTheService() {
        // The serial is unknown to the server, so its status is NOT_FOUND. Because the user asked,
        // a completion toast is shown.
        useCase.checkRealNameStatus("SN7", "M1", refreshByUser = true)
        assertEquals(RealNameStatus.NOT_FOUND, waitFor { useCase.realNameStatusInfo.value }.status)
        assertEquals(app.getString(R.string.flight_refresh_complete), toast())

        // Activation is refused while the device is not registered.
        assertFalse(report { useCase.reportActiveStateToServe("SN7", it) })
        assertEquals(app.getString(R.string.uom_registration_status_not_normal), toast())

        // Registers SN7 on the server, after which activation succeeds and the status check reads
        // NORMAL.
        web.activate("SN7")
        assertTrue(report { useCase.reportActiveStateToServe("SN7", it) })
        assertEquals(app.getString(R.string.flight_active_success), toast())
        useCase.checkRealNameStatus("SN7", "M1")
        waitFor { useCase.realNameStatusInfo.value?.takeIf { it.status == RealNameStatus.NORMAL } }

        val deactivate = DeActiveReportData("SN7", UnregisterType.OTHER_REASONS, "sold")
        assertTrue(report { useCase.reportDeActiveStateToServe(deactivate, it) })
        // Deactivation sets CANCELLED before the callback returns, so no wait is needed.
        assertEquals(RealNameStatus.CANCELLED, useCase.realNameStatusInfo.value!!.status)
        // A second deactivation of the same device fails with the not-active toast.
        assertFalse(report { useCase.reportDeActiveStateToServe(deactivate, it) })
        assertEquals(app.getString(R.string.uom_device_not_active_cannot_deactivate), toast())
        useCase.checkRealNameStatus("SN7", "M1")
        // Re-reading the status after cancellation also sets hasCheckedRealNameAndActivation.
        waitFor { useCase.realNameStatusInfo.value?.takeIf { it.status == RealNameStatus.CANCELLED && useCase.hasCheckedRealNameAndActivation } }
    }

    /** The automatic check runs once, and only for a position in China; a failed check shows the generic failure when the user asked. */
    @Test
    fun automaticCheckRunsOnceInsideChinaAndFailuresAreShownToTheUser() {
        // A position outside China triggers no check. The sleep and the main-looper idle let any
        // posted work run before asserting that nothing changed.
        useCase.updateCheckInfo(LatLng(48.85, 2.35), "SN8", "M1")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(useCase.hasCheckedRealNameAndActivation)
        assertNull(useCase.realNameStatusInfo.value)

        // Inside China the check runs once, with no toast because the user did not ask.
        useCase.updateCheckInfo(LatLng(39.9, 116.4), "SN8", "M1")
        waitFor { useCase.hasCheckedRealNameAndActivation.takeIf { it } }
        assertEquals(RealNameStatus.NOT_FOUND, useCase.realNameStatusInfo.value!!.status)
        assertNull("no toast for an automatic check", ShadowToast.getTextOfLatestToast())

        web.activate("SN8")
        // The device is active now, but the automatic check does not run again, so the earlier
        // NOT_FOUND stays.
        useCase.updateCheckInfo(LatLng(39.9, 116.4), "SN8", "M1")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("checked once", RealNameStatus.NOT_FOUND, useCase.realNameStatusInfo.value!!.status)

        // With the server stopped, the user-requested check fails. It shows the generic failure
        // toast and leaves the last status in place.
        web.stop()
        useCase.checkRealNameStatus("SN8", "M1", refreshByUser = true)
        assertEquals(app.getString(R.string.flight_control_command_fail), toast())
        assertEquals(RealNameStatus.NOT_FOUND, useCase.realNameStatusInfo.value!!.status)
    }
}
