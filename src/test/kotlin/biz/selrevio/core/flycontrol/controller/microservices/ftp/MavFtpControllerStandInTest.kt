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
     * Over MAVLink FTP the vehicle's directory is listed, with a file the vehicle holds; removing it takes it away,
     * and a second remove, a listing of a missing directory and an upload into one fail with the vehicle's error.
     * (The sliding-window upload runs in the lossy-link case below.)
     */
    @Test
    fun listsAndRemovesFilesOnTheVehicle() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val ftp = link.controller.ftpService.value as MavFtpController
            withTimeout(30_000) {
                val listing = ftp.listDirectory("/APM")
                assertEquals(ResultStatus.SUCCESS, listing.status)
                assertEquals(listOf("Fboot.txt\t26", "Dscripts"), listing.data)

                val script = ByteArray(1500) { (it * 31 + 7).toByte() }
                link.vehicle.files["/APM/scripts/survey.lua"] = script
                assertEquals(listOf("Fsurvey.lua\t1500"), ftp.listDirectory("/APM/scripts").data)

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

    private fun opcode(opcode: MavFtpOpcode) = { m: com.divpundir.mavlink.api.MavMessage<*> ->
        (m as FileTransferProtocol).payload[3].toInt() == opcode.value.toInt()
    }

    /**
     * Over a lossy link a listing that gets no answer within 500 ms fails with TIMEOUT, and a lost write is
     * sent again by the upload's keepalive after 1 s, so the file still arrives whole.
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
                val params = ByteArray(600) { (it % 251).toByte() }
                assertEquals(ResultStatus.SUCCESS, ftp.upload("/APM/params.bin", params).status)
                assertArrayEquals(params, link.vehicle.files["/APM/params.bin"])
            }
        }
    }
}
