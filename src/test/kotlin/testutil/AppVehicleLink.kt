package testutil

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportApi
import biz.selrevio.pilot.business.common.intent.http.RestrictApi
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.ConnectionTypeUpdate
import biz.selrevio.pilot.preferences.PreferenceKeys
import connection.ConnectionType
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.vehicle.VehicleStandIn
import standin.web.WebApiStandIn
import java.io.Closeable

/**
 * Test helper: the app's own flight-controller link to a [VehicleStandIn] on TCP. A TCP client connection to the
 * vehicle's port on 127.0.0.1 is saved in the app's preferences before the component makes its
 * MavFlyControlRepository, which connects it at its start; the event reports the repository sends on connect go to a
 * web API stand-in. View models come from the view-model component's map, as Hilt's factory takes them. Without a
 * component given, it makes the app's own ([appComponent]).
 */
class AppVehicleLink(val component: AppSingletonComponent = appComponent(), val vehicle: VehicleStandIn = VehicleStandIn(tcp = true).start()) : Closeable {
    val web = WebApiStandIn().start()
    private val preferences = component.preferencesStore.get() as AppPreferences

    init {
        preferences.saveConnectionTo(vehicle)
    }

    val repository = component.flyControlRepository.get() as MavFlyControlRepository
    val store = ViewModelStore()
    private val viewModels = AppSubcomponent(component, AppComponent(component)).hiltViewModelMap

    init {
        (component.intentHttpClient.get() as EventReportApi).pointedAt(web.baseUrl)
        (component.httpConfig.get() as RestrictApi).pointedAt(web.baseUrl)
    }

    fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = viewModels.getValue(modelClass).get() as V
    })[type]

    /**
     * Clears the view models (their scopes end), stops the vehicle, releases the link (once the start has made it) and
     * the web stand-in, clears the app's preferences and drops the database the component opened.
     */
    override fun close() {
        store.clear()
        vehicle.close()
        val connection = waitFor("the start's connection", 10) { repository.controller }
        repository.controller = null
        connection.disConnect()
        web.stop()
        runBlocking { preferences.dataStore.edit { it.clear() } }
        AppDatabase.INSTANCE = null
    }

    companion object {
        /**
         * The app's singleton component on the test application, with WorkManager set up: the route repository seeds
         * its cameras through it (an earlier test may have set it up already).
         */
        fun appComponent(): AppSingletonComponent {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
            runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
            return component
        }
    }
}

/**
 * Saves in the app's preferences a TCP client connection to [vehicle] (on TCP), which MavFlyControlRepository
 * connects at its start.
 */
fun AppPreferences.saveConnectionTo(vehicle: VehicleStandIn) = runBlocking {
    dataStore.edit {
        ConnectionTypeUpdate(ConnectionType.TCP_CLIENT)(it)
        it[PreferenceKeys.tcpIp] = "127.0.0.1:${vehicle.port}"
    }
}

/** Runs the main looper until [what] gives a value (or fails after [seconds]). */
fun <T> waitFor(seconds: Int = 20, what: () -> T?): T = waitFor("a value", seconds, what)

/** Runs the main looper until [value] gives a value (or fails after [seconds], naming [what]). */
fun <T> waitFor(what: String, seconds: Int = 30, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out after $seconds s waiting for $what")
}
