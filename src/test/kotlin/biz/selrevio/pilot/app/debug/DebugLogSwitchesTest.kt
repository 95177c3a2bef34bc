/*
 * Builds the app's singleton component by hand on the Robolectric application and gets
 * AppSettingViewModel through a ViewModelProvider whose factory asks ViewModelSwitchProvider for
 * case 4. It then flips the two debug switches through the page's callbacks. Each write becomes
 * visible only later, so the test polls the preferences flows between steps. Teardown clears the
 * view model store, wipes the DataStore and resets AppDatabase.INSTANCE.
 */
package biz.selrevio.pilot.app.debug

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.ViewModelSwitchProvider
import biz.selrevio.pilot.app.debug.page.AppSettingSwitchFirst
import biz.selrevio.pilot.app.debug.page.AppSettingSwitchSecond
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.preferences.AppPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug page's log switches (print log, save log) on the settings view model made by its
 * ViewModelSwitchProvider case: each stores its switch in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugLogSwitchesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val store = ViewModelStore()
    /**
     * This is a getter, so each read asks the component's preferencesStore again rather than
     * holding one instance. The cast to AppPreferences is what exposes dataStore and the two
     * flows.
     */
    private val prefs get() = component.preferencesStore.get() as AppPreferences

    @After
    fun stop() {
        store.clear()
        // Removes every stored key, so the next test's flows start without the switches written
        // here.
        runBlocking { prefs.dataStore.edit { it.clear() } }
        // AppDatabase keeps INSTANCE on the class itself; nulling it stops the next test from
        // reusing the database opened here.
        AppDatabase.INSTANCE = null
    }

    /**
     * Polls done every 20 ms for up to 30 s and runs the main looper's queued work before each
     * check, so work the view model posts to the main thread can complete. Past the deadline it
     * throws an AssertionError naming what it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun printAndSaveLogSwitchesAreStored() {
        // The factory ignores modelClass and returns whatever case 4 of ViewModelSwitchProvider
        // builds. If that case made anything other than an AppSettingViewModel, the mismatch would
        // surface as a ClassCastException when the result is used.
        val model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelSwitchProvider(component, null, 4).get() as T
        })[AppSettingViewModel::class.java]

        AppSettingSwitchFirst(model)(true)
        // first() reads the flow's current value, so the loop ends as soon as the stored switch
        // reads true.
        waitFor("the print-log switch on") { runBlocking { prefs.booleanFlow.first() } }
        AppSettingSwitchSecond(model)(true)
        waitFor("the save-log switch on") { runBlocking { prefs.stateFlow.first() } }
        AppSettingSwitchFirst(model)(false)
        // Switching print-log off must leave save-log on. Both flows are checked together, so a
        // switch that also wrote the other's key would show here.
        waitFor("the print-log switch off") { runBlocking { !prefs.booleanFlow.first() && prefs.stateFlow.first() } }
    }
}
