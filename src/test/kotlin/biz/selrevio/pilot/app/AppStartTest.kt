package biz.selrevio.pilot.app

import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.exception.CrashHandler
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.DefaultExceptionHandler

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
}
