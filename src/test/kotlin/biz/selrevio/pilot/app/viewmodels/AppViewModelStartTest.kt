/*
 * Seeds the web API server with an upgrade entry and a UOM identity, points the two APIs at it,
 * and then makes the AppViewModel through ViewModelSwitchProvider case 5. Making the model starts
 * both fetches, so the seeding and pointing must come first. Results are polled from the model's
 * flag and optional states and from the stored preferences. Teardown clears the store, stops the
 * server and wipes the preferences and the database instance.
 */
package biz.selrevio.pilot.app.viewmodels

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.ViewModelSwitchProvider
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.business.common.intent.http.UomIdentityApi
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import biz.selrevio.pilot.business.common.intent.http.getUomIdentity
import biz.selrevio.pilot.preferences.AppPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import identity.RequestSigner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt
import testutil.waitFor

/**
 * The app's view model (AppViewModel, made by its ViewModelSwitchProvider case) starts the app upgrade check and the UOM
 * identity fetch against the web API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppViewModelStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started when the test instance is built; stopped in stop().
     */
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        web.stop()
        runBlocking { (component.preferencesStore.get() as AppPreferences).dataStore.edit { it.clear() } }
        AppDatabase.INSTANCE = null
    }

    @Test
    fun startOffersTheNewerAppVersionAndKeepsTheIssuedIdentity() {
        // The upgrade entry the check should return under the APP key; only its versionCode is
        // compared later.
        web.putUpgrade("APP", """{"url":"http://127.0.0.1/app.apk","versionCode":3010900,"versionName":"3.1.9","force":false}""")
        web.putUomIdentity("U-9", "C-9")
        (component.httpSessionManager.get() as UpgradeApi).pointedAt(web.baseUrl)
        (component.httpCommandChannel.get() as UomIdentityApi).pointedAt(web.baseUrl)

        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelSwitchProvider(component, null, 5).get() as T
        })[AppViewModel::class.java]

        // The wait ends when flag, read as a Boolean, turns true; only then is optional read as
        // the UpgradeInfo.
        waitFor { (viewModel.flag.value as Boolean).takeIf { it } }
        assertEquals(3010900, (viewModel.optional.value as UpgradeInfo).versionCode)
        val prefs = component.preferencesStore.get() as AppPreferences
        // The identity fetch stores its result in preferences. The wait ends once getUomIdentity
        // returns non-null, and that result must equal a RequestSigner built from the two seeded
        // values.
        assertEquals(RequestSigner("U-9", "C-9"), waitFor { runBlocking { prefs.getUomIdentity() } })
    }
}
