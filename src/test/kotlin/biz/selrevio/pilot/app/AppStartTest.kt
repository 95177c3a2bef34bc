package biz.selrevio.pilot.app

import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.exception.CrashHandler
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsAndSetsUpTheMainProcess() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is MainApplication)
        // onCreate's main-process branch (process name com.reebot.unigcs) installs the crash handler
        assertSame(CrashHandler.getCrashHandler(), Thread.getDefaultUncaughtExceptionHandler())
        assertSame(app, CrashHandler.getCrashHandler().contextRef.get())
    }
}
