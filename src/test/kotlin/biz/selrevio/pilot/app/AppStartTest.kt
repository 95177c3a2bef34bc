package biz.selrevio.pilot.app

import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.exception.CrashHandler
import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppVehicleLink
import testutil.DefaultExceptionHandler
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun restore() = DefaultExceptionHandler.restore() // MainApplication installed the app's crash handler

    @Test
    fun applicationStartsAndSetsUpTheMainProcess() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is MainApplication)
        // onCreate's main-process branch (process name com.reebot.unigcs) installs the crash handler
        assertSame(CrashHandler.getCrashHandler(), Thread.getDefaultUncaughtExceptionHandler())
        assertSame(app, CrashHandler.getCrashHandler().contextRef.get())
    }

    // The application's flight-controller link connects at its start the connection saved in its preferences (a TCP
    // client to the vehicle stand-in): the home's flight card turns connected with no updateConfig from the test.
    @Test
    fun flightControllerLinkStartsFromTheSavedConnection() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        AppVehicleLink(app.generatedComponent() as AppSingletonComponent).use { link ->
            val home = link.viewModel(DroneHomeViewModel::class.java)
            waitFor { home.flightConnectionFlow.value.takeIf { it == true } }
        }
    }
}
