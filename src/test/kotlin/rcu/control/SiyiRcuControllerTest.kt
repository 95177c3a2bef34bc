package rcu.control

import android.app.Application
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController as RcuServiceSideController
import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rcu.command.RcuCommands

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiyiRcuControllerTest {

    /** A link on which nothing arrives; what is sent goes nowhere. */
    private val quietPort = object : PortCommunication {
        override fun write(data: ByteArray) {}
        override fun read(buffer: ByteArray): Int = 0.also { Thread.sleep(20) }
        override fun close() {}
    }

    /**
     * The controller's replies come in any order (each request is sent from its own coroutine): a
     * device-info request made when only the date has come waits for the versions, and gets both.
     */
    @Test
    fun deviceInfoRequestAnsweredBeforeTheVersionsCameWaitsForThem() = runBlocking {
        val version = SiyiProtocolVersion.V3
        val handler = SiyiRcuController(RemoteControlParser(version), quietPort, version)
        val controller = RcuServiceSideController()
        controller.remoteControlClient = RcuCommands().apply { protocolChannel = handler }
        handler.listener = controller
        try {
            // the date reply (command 36): every field but the date kept
            handler.updateDeviceInfo(null, null, null, null, null, null, null, 20240115L, null, null, null, null, null, null, null, 0x7FFF and 0x80.inv())
            val request = async(Dispatchers.Default) { controller.emitAirPlaneModeData(false) }
            delay(300)
            assertFalse(request.isCompleted)

            handler.updateDeviceInfo(null, null, "V1.2.3", "VA1.0.7", null, null, null, null, null, null, null, null, null, null, null, 1 or 2 or 128)

            val info = withTimeout(5_000) { request.await() }
            assertEquals(listOf<Any?>("V1.2.3", 20240115L), listOf(info.rcuVer, info.date))
        } finally {
            handler.release()
        }
    }

    /** A connect-type query given up (its screen left) while a second one waits leaves the second answered. */
    @Test
    fun aConnectTypeQueryGivenUpLeavesTheNextOneAnswered() = runBlocking {
        val version = SiyiProtocolVersion.V3
        val handler = SiyiRcuController(RemoteControlParser(version), quietPort, version)
        val controller = RcuServiceSideController()
        controller.remoteControlClient = RcuCommands().apply { protocolChannel = handler }
        handler.listener = controller
        try {
            val first = async(Dispatchers.Default) { controller.getConnectType(DataTransferType.DATA_TRANSFER_1) }
            delay(300)
            val second = async(Dispatchers.Default) { controller.getConnectType(DataTransferType.DATA_TRANSFER_1) }
            delay(300)
            first.cancel()
            delay(300)

            handler.applyDataTransferInfo(DataTransferType.DATA_TRANSFER_1, DataTransferInfo(ConnectType.UDP.value, 1, 6))
            assertEquals(ConnectType.UDP, withTimeout(5_000) { second.await() })
        } finally {
            handler.release()
        }
    }
}
