package biz.selrevio.pilot.app.exception

import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.MainApplication
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.DefaultExceptionHandler
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @After
    fun restore() = DefaultExceptionHandler.restore()

    // An exception no one catches on a thread reaches the handler MainApplication installed, which writes the
    // crash report (package and device details, then the stack trace) under the app's external files.
    @Test
    fun uncaughtExceptionIsWrittenToTheCrashReport() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
        // Its second coroutine ends the process after AfterCrashBlock.WAIT_MS; this JVM must live on, so that one is
        // cancelled as soon as the handler has launched it (the first one, the report, runs on).
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handler.uncaughtException(t, e)
            handler.scope.coroutineContext[Job]!!.children.last().cancel()
        }
        thread(name = "crashing") { throw IllegalStateException("boom on a worker") }.join()

        val report = waitForReport(app.getExternalFilesDir("crash")!!)
        assertTrue(report.lines().any { it.startsWith("versionName=") })
        assertTrue(report.lines().any { it.startsWith("MODEL=") })
        assertTrue(report.contains("java.lang.IllegalStateException: boom on a worker"))
    }

    private fun waitForReport(dir: java.io.File): String {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            dir.listFiles { f -> f.name.startsWith("crash-") && f.name.endsWith(".log") }?.firstOrNull()
                ?.readText()?.takeIf { it.contains("boom") }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no crash report written")
    }
}
