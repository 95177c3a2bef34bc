/*
 * Checks how UomIdentityApi handles identities issued by the web API. The api is taken from a real
 * AppSingletonComponent and pointed at a local WebApiStandIn server. After each reportIdentity
 * call the test reads back what AppPreferences holds. The steps share one store, so each
 * expectation depends on what the step before it left there. After each test the server is stopped
 * and the DataStore is cleared, so no identity carries over into the next test.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.preferences.AppPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import identity.RequestSigner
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

/** The UOM identity the web API issues, fetched by the app's UomIdentityApi (as its component makes it) and kept in the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UomIdentityApiTest {
    /**
     * Started during construction, so the server is already listening when pointedAt reads its
     * baseUrl.
     */
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(
        ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()), CameraDatabase(0))
    /**
     * Cast so the test can call getUomIdentity and reach dataStore, which stop clears.
     */
    private val prefs = component.preferencesStore.get() as AppPreferences
    /**
     * Taken from the same component as prefs, so the identity the api stores is the one the
     * assertions read.
     */
    private val api = (component.httpCommandChannel.get() as UomIdentityApi).pointedAt(web.baseUrl)

    @After
    fun stop() {
        web.stop()
        // The clear runs inside runBlocking, so it finishes before the next test starts. A
        // leftover RequestSigner would fail that test's first assertNull.
        runBlocking { prefs.dataStore.edit { it.clear() } }
    }

    @Test
    fun issuedIdentityIsDecryptedAndKeptAndBlankOrFailedAnswersKeepTheStoredOne() = runBlocking {
        api.reportIdentity()
        assertNull("none issued yet", prefs.getUomIdentity())

        web.putUomIdentity("U-1", "C-1")
        api.reportIdentity()
        assertEquals(RequestSigner("U-1", "C-1"), prefs.getUomIdentity())

        // A blank second part does not replace the stored pair, even though the first part has
        // changed.
        web.putUomIdentity("U-2", "")
        api.reportIdentity()
        assertEquals(RequestSigner("U-1", "C-1"), prefs.getUomIdentity())

        web.putUomIdentity("U-2", "C-2")
        api.reportIdentity()
        assertEquals(RequestSigner("U-2", "C-2"), prefs.getUomIdentity())

        // With the server stopped the request cannot succeed, and that failure also leaves the
        // last good pair in place.
        web.stop()
        api.reportIdentity()
        assertEquals(RequestSigner("U-2", "C-2"), prefs.getUomIdentity())
    }
}
