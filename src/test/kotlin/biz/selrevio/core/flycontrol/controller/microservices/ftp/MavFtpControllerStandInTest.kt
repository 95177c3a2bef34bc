package biz.selrevio.core.flycontrol.controller.microservices.ftp

import android.app.Application
import app.ftp.Result
import app.ftp.ResultStatus
import biz.selrevio.core.flycontrol.controller.VehicleLink
import com.divpundir.mavlink.definitions.common.FileTransferProtocol
import com.divpundir.mavlink.definitions.common.MavFtpOpcode
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MavFtpControllerStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun MavFtpController.upload(remote: String, bytes: ByteArray): Result {
        val local = dir.newFile().apply { writeBytes(bytes) }
        val done = CompletableFuture<Result>()
        startUpload(remote, local.path, {}) { done.complete(it) }
        return done.get(20, TimeUnit.SECONDS)
    }

    /**
     * Over MAVLink FTP the vehicle's directory is listed; a file uploaded in the sliding window (five 239-byte
     * chunks at a time, acked at once) is on the vehicle whole and in its listing; removing it takes it away, and a
     * second remove, a listing of a missing directory and an upload into one fail with the vehicle's error.
     */
    @Test
    fun listsUploadsAndRemovesFilesOnTheVehicle() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val ftp = link.controller.ftpService.value as MavFtpController
            withTimeout(30_000) {
                val listing = ftp.listDirectory("/APM")
                assertEquals(ResultStatus.SUCCESS, listing.status)
                assertEquals(listOf("Fboot.txt\t26", "Dscripts"), listing.data)

                val script = ByteArray(3000) { (it * 31 + 7).toByte() }
                assertEquals(ResultStatus.SUCCESS, ftp.upload("/APM/scripts/survey.lua", script).status)
                assertArrayEquals(script, link.vehicle.files["/APM/scripts/survey.lua"])
                assertEquals(listOf("Fsurvey.lua\t3000"), ftp.listDirectory("/APM/scripts").data)

                assertEquals(ResultStatus.SUCCESS, ftp.removeFile("/APM/scripts/survey.lua").status)
                assertFalse(link.vehicle.files.containsKey("/APM/scripts/survey.lua"))
                val again = ftp.removeFile("/APM/scripts/survey.lua")
                assertEquals(ResultStatus.FAILURE, again.status)
                assertTrue(again.message, again.message.startsWith("FILENOTFOUND"))
                assertEquals(ResultStatus.FAILURE, ftp.listDirectory("/nope").status)
                assertEquals(ResultStatus.FAILURE, ftp.upload("/nope/x.lua", script).status)
                assertFalse(link.vehicle.files.containsKey("/nope/x.lua"))
            }
        }
    }

    private fun opcode(opcode: MavFtpOpcode, offset: Int? = null) = { m: com.divpundir.mavlink.api.MavMessage<*> ->
        val p = (m as FileTransferProtocol).payload.map { it.toInt() }
        p[3] == opcode.value.toInt() && (offset == null || p[8] or (p[9] shl 8) == offset)
    }

    /**
     * Over a lossy link a listing that gets no answer within 500 ms fails with TIMEOUT; a lost write is sent
     * again by the upload's keepalive after 1 s, and a write lost inside the last window is sent again in a
     * window of its own before the upload ends, so the file still arrives whole.
     */
    @Test
    fun aLostListingTimesOutAndALostWriteIsSentAgain() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.PX4, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val ftp = link.controller.ftpService.value as MavFtpController
            withTimeout(30_000) {
                link.vehicle.loseNext(FileTransferProtocol::class.java, 1, opcode(MavFtpOpcode.LISTDIRECTORY))
                val lost = ftp.listDirectory("/APM")
                assertEquals(ResultStatus.FAILURE, lost.status)
                assertEquals("TIMEOUT", lost.message)

                link.vehicle.loseNext(FileTransferProtocol::class.java, 1, opcode(MavFtpOpcode.WRITEFILE))
                link.vehicle.loseNext(FileTransferProtocol::class.java, 1, opcode(MavFtpOpcode.WRITEFILE, offset = 239))
                val params = ByteArray(600) { (it % 251).toByte() }
                assertEquals(ResultStatus.SUCCESS, ftp.upload("/APM/params.bin", params).status)
                assertArrayEquals(params, link.vehicle.files["/APM/params.bin"])
            }
        }
    }
}
