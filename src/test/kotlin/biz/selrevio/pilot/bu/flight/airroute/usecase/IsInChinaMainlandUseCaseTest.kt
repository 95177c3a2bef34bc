/*
 * Checks the region detection use case as the app component builds it, against a local web API
 * server whose address-region answer each test sets. The component is made from the Robolectric
 * application, and its activation API is redirected to the server before the use case is taken
 * from the component. One use case instance is called repeatedly, and its answer changes between
 * calls as the server's region and the simulated location change.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.business.common.intent.http.ActivationApi
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt

/** Region detection through the app's IsInChinaMainlandUseCase (as its component makes it): the last GPS fix first, else the web API's region of the address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsInChinaMainlandUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val useCase: IsInChinaMainlandUseCase

    init {
        (component.activationApi.get() as ActivationApi).pointedAt(web.baseUrl)
        useCase = component.isInChinaMainlandUseCase.get() as IsInChinaMainlandUseCase
    }

    @After
    fun stop() = web.stop()

    @Test
    fun withoutAFixTheAddressRegionDecidesAndNoAnswerIsNoNetwork() = runBlocking {
        // No region has been put yet, so the server has nothing to answer with and detect() gives
        // NO_NETWORK; stopping the server at the end gives the same result.
        assertEquals("region unknown", ChinaMainlandDetectResult.NO_NETWORK, useCase.detect())
        web.putIpRegion("CN", "Guangdong", "Shenzhen")
        assertEquals(ChinaMainlandDetectResult.IN_CHINA, useCase.detect())
        web.putIpRegion("JP")
        assertEquals(ChinaMainlandDetectResult.OUT_OF_CHINA, useCase.detect())
        web.stop()
        assertEquals(ChinaMainlandDetectResult.NO_NETWORK, useCase.detect())
    }

    @Test
    fun theLatestFixWinsOverTheAddress() = runBlocking {
        // The address region is JP, so an IN_CHINA answer below can only come from a location fix.
        web.putIpRegion("JP")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        fun fix(provider: String, lat: Double, lng: Double, time: Long) =
            locations.simulateLocation(Location(provider).apply { latitude = lat; longitude = lng; this.time = time })
        fix(LocationManager.NETWORK_PROVIDER, 35.68, 139.69, 1_000)
        // This GPS fix has time 2000, later than the network fix at 1000, and the answer follows
        // it rather than the JP address.
        fix(LocationManager.GPS_PROVIDER, 39.90, 116.40, 2_000)
        assertEquals(ChinaMainlandDetectResult.IN_CHINA, useCase.detect())
        fix(LocationManager.NETWORK_PROVIDER, 22.28, 114.16, 3_000) // Hong Kong is not the mainland
        assertEquals(ChinaMainlandDetectResult.OUT_OF_CHINA, useCase.detect())
    }
}
