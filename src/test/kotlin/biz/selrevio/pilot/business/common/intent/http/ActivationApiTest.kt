/*
 * Runs ActivationApi, built on AppPreferences over the app's DataStore and redirected with
 * pointedAt, against a WebApiStandIn started for each test instance. One test walks through the
 * real-name status, the activate and deactivate reports and the mainland check. It then stops the
 * server to see the failure code.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.bu.common.intent.http.model.ActivateReportData
import biz.selrevio.pilot.bu.common.intent.http.model.DeActiveReportData
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatus
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.dataStore
import errors.ErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt

/** Device activation and real-name status over ActivationApi against the web API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationApiTest {
    private val web = WebApiStandIn().start()
    private val api = ActivationApi(AppPreferences(ApplicationProvider.getApplicationContext<Application>().dataStore))
        .pointedAt(web.baseUrl)

    @After
    fun stop() = web.stop()

    @Test
    fun statusIsNotActivatedUntilTheServiceSaysSoAndReportsAreSent() = runBlocking {
        // A local function with its own runBlocking, so it can be called again after web.activate.
        // It maps the raw status value through RealNameStatus.fromValue, and the !! fails the test
        // if the reply carries no data.
        fun status() = runBlocking { RealNameStatus.fromValue(api.getRegisterStatus("SN1", "M1", "M1").data!!.value) }
        assertEquals(RealNameStatus.NOT_FOUND, status())
        web.activate("SN1")
        assertEquals(RealNameStatus.NORMAL, status())

        assertEquals(200, api.reportActivate(ActivateReportData("SN1")).code)
        // single() also requires exactly one activation report to have reached the server.
        assertTrue(web.activationReports.single().contains("\"upicMsn\":\"SN1\""))
        assertEquals(200, api.reportDeActivate(DeActiveReportData("SN1", UnregisterType.OTHER_REASONS, "sold")).code)
        assertTrue(web.deactivationReports.single().contains("sold"))
        assertEquals("127.0.0.1", api.detectIsInChinaMainland().data!!.ip)

        web.stop()
        // With the server stopped the call still returns a result instead of throwing, and its
        // code is ErrorCode.ERROR.
        assertEquals(ErrorCode.ERROR.code, api.getRegisterStatus("SN1", "M1", "M1").code)
    }
}
