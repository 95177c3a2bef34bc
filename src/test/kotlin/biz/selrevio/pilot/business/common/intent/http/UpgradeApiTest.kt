/*
 * Drives UpgradeApi and AiModelApi over HTTP against a WebApiStandIn server. Each test seeds the
 * server's answers with putUpgrade or putAiModel before making a call. Each result carries a code
 * and an optional data payload, so the tests check both the payload on success and the ErrorCode a
 * failure maps to. The last test takes AiModelApi from AppSingletonComponent to cover that binding
 * as well. Stopping the server partway through a test is how an unreachable service is produced.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelRequest
import biz.selrevio.pilot.bu.common.intent.http.model.AndroidAppInfo
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.PlatformInfo
import biz.selrevio.pilot.bu.common.intent.http.model.PlatformType
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.dataStore
import biz.selrevio.protocol.camera.siyi.AiModelType
import errors.ErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt

/** Upgrade info (UpgradeApi) and the AI model catalogue (AiModelApi) against the web API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeApiTest {
    private val web = WebApiStandIn().start()
    /**
     * Built straight over the application's dataStore and shared by both directly constructed
     * APIs. The tests never write to it themselves.
     */
    private val prefs = AppPreferences(ApplicationProvider.getApplicationContext<Application>().dataStore)

    /**
     * Builds the app's version report. Only versionCode and versionName vary between calls, so
     * each call is compared against the seeded upgrade entry.
     */
    private fun app(versionCode: Int, versionName: String) =
        AndroidAppInfo(DeviceType.APP, versionCode, versionName, "en", platform = PlatformInfo(platformType = PlatformType.ANDROID, deviceModel = "rc"))

    @After
    fun stop() = web.stop()

    @Test
    fun newerVersionIsOfferedAndTheLatestIsNot() = runBlocking {
        // Keyed by "APP", the same device type that app() puts in its request.
        web.putUpgrade("APP", """{"url":"http://127.0.0.1/app.apk","versionCode":7,"versionName":"1.7","force":true}""")
        val api = UpgradeApi(prefs).pointedAt(web.baseUrl)
        val offered = api.getDeviceUpgradeInfo(app(5, "1.5"))
        assertEquals(7, offered.data!!.versionCode)
        assertEquals(true, offered.data!!.force)
        // Asking with versionCode 7, equal to the seeded code, yields
        // CURRENT_VERSION_ALREADY_LATEST instead of an offer. Version 5 above, which is lower, was
        // offered.
        assertEquals(ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code, api.getDeviceUpgradeInfo(app(7, "1.7")).code)
        web.stop()
        // Once the server is stopped, the request that succeeded before now returns
        // INTENT_TIMEOUT.
        assertEquals(ErrorCode.INTENT_TIMEOUT.code, api.getDeviceUpgradeInfo(app(5, "1.5")).code)
    }

    @Test
    fun aiModelCatalogueIsAskedByModelAndPlatform() = runBlocking {
        // Seeded for camera model ZT30 and model type HS. The JSON value pkgSize 42 is read back
        // as a Long.
        web.putAiModel("ZT30", "HS", """{"pkgVersion":"2.1","pkgUrl":"http://127.0.0.1/m.pkg","pkgSize":42}""")
        val api = AiModelApi(prefs).pointedAt(web.baseUrl)
        val model = api.getAiModelInfo(AIModelRequest("CN", "ZT30", AiModelType.AI_TYPE_HS)).data!!
        assertEquals("2.1", model.pkgVersion)
        assertEquals(42L, model.pkgSize)
        // The same camera model with a different AiModelType finds no seeded entry, and the
        // response comes back with null data.
        assertNull(api.getAiModelInfo(AIModelRequest("CN", "ZT30", AiModelType.AI_TYPE_SIGMA_STAR_369)).data)
    }

    /** The catalogue as the app's component hands it out: an unreachable service comes back as ERROR with no model. */
    @Test
    fun aiModelCatalogueFailureComesBackAsError() = runBlocking {
        val component = biz.selrevio.pilot.app.AppSingletonComponent(
            dagger.hilt.android.internal.modules.ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()),
            biz.selrevio.pilot.airspace.database.CameraDatabase(0))
        // The httpRequestFactory binding is cast to AiModelApi, so this test also fails if the
        // binding hands out anything else.
        val api = (component.httpRequestFactory.get() as AiModelApi).pointedAt(web.baseUrl)
        // The server is stopped before the call, and on this path the failure is reported as the
        // generic ERROR code, not INTENT_TIMEOUT as in UpgradeApi.
        web.stop()
        val failed = api.getAiModelInfo(AIModelRequest("CN", "ZT30", AiModelType.UNDEFINED))
        assertEquals(ErrorCode.ERROR.code, failed.code)
        assertNull(failed.data)
    }
}
