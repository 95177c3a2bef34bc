package biz.selrevio.pilot.rcuservice.debug

import android.app.Application
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The service's recorder of the controller's binary debug log (RcuDebugRecorder, made by
 * RemoteControlService as the controller's debug listener) on the serial stand-in: once the app
 * asks for the controller's debug state (the debug page's flush), the recorder switches the binary
 * log on and writes the packets the controller then sends into a file under the app's log folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class RcuDebugRecorderTest {

    private lateinit var rcu: RcuServiceFixture

    @Before
    fun setUp() {
        rcu = RcuServiceFixture()
    }

    @After
    fun tearDown() {
        rcu.close()
    }

    private fun poll(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun binaryLogIsSwitchedOnAndWhatTheControllerSendsIsWrittenToTheLogFile() {
        rcu.client.service!!.flush()

        runBlocking { withTimeout(30_000) { rcu.client.uLogEnabled.first { it } } }
        assertTrue(rcu.standIn.binaryLog)
        assertTrue(rcu.client.rcuOnline.value)

        val log = ByteArray(600) { (it * 31).toByte() }
        for (from in 0 until 600 step 200) assertTrue(rcu.standIn.sendLog(log.copyOfRange(from, from + 200)))

        val dir = File(rcu.app.getExternalFilesDir("log"), "RcuLog1")
        poll("the log written") { dir.listFiles()?.singleOrNull()?.length() == 600L }
        assertArrayEquals(log, dir.listFiles()!!.single().readBytes())
        poll("every packet acknowledged") { rcu.standIn.requests.count { it == 240 to 0x3E } == 3 }
    }
}
