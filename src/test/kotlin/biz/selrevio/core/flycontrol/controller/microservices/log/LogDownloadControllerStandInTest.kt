package biz.selrevio.core.flycontrol.controller.microservices.log

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import com.divpundir.mavlink.definitions.common.LogEntry
import com.divpundir.mavlink.definitions.common.LogRequestData
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogDownloadControllerStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * The vehicle's onboard logs are listed and downloaded one after another in 450-byte windows into local
     * files equal to the vehicle's; a lost data request is sent again after its 1 s timeout, and a log the
     * vehicle does not answer for ends FAILED once the retries are spent.
     */
    @Test
    fun listsAndDownloadsTheOnboardLogsWithRetries() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val logs = link.controller.logService.value as LogDownloadController
            val vehicle = link.vehicle
            withTimeout(20_000) {
                logs.sendLogListRequest()
                @Suppress("UNCHECKED_CAST")
                while ((logs.logEntries.value as List<LogEntry>).size < 2) delay(20)
                @Suppress("UNCHECKED_CAST")
                val entries = logs.logEntries.value as List<LogEntry>
                assertEquals(vehicle.logs.map { it.id to it.data.size }, entries.map { it.id.toInt() to it.size.toInt() })

                vehicle.loseNext(LogRequestData::class.java, 1)
                val files = entries.map { LogFile(it.id.toShort(), it.size.toInt(), File(dir.root, "log${it.id}.bin").path) } +
                    LogFile(9, 300, File(dir.root, "log9.bin").path)
                logs.initLogList(450, files)
                // The controller moves to the next file once one is complete; the last one fails.
                while (logs.currentStatus.id.toInt() != 9 || logs.currentStatus.status != LogDownloadStatus.FAILED) delay(50)

                vehicle.logs.forEach { assertArrayEquals(it.data, File(dir.root, "log${it.id}.bin").readBytes()) }
                assertEquals(0, logs.currentStatus.downloadSize)
            }
        }
    }
}
