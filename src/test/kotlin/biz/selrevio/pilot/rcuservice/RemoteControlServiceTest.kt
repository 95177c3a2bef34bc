package biz.selrevio.pilot.rcuservice

import android.app.Application
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.FirmwareType
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonType
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.ProtectType
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import biz.selrevio.protocol.bu.rcu.RCPhysicsType
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The remote-controller service on the controller's serial link: RemoteControlService created as
 * the system creates it, its serial port on the stand-in's pty, the app-side RcuServiceController
 * bound to it through the real stub and proxy; each request goes out over serial and the
 * stand-in's answer comes back through the callback binder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class RemoteControlServiceTest {

    private lateinit var rcu: RcuServiceFixture

    @Before
    fun setUp() {
        rcu = RcuServiceFixture()
    }

    @After
    fun tearDown() {
        rcu.close()
    }

    /**
     * withTimeout cancels the block and throws after 30 s, so a missing answer fails the test
     * instead of leaving runBlocking hanging.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(30_000) { block() } }

    /**
     * The deadline is checked only while the condition is still false, so a condition met on the
     * last attempt still passes; attempts are 20 ms apart.
     */
    private fun poll(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun deviceInfoIsReadFromTheController() {
        rcu.standIn.firmwareVersion = intArrayOf(2, 5, 1)
        rcu.standIn.customCode = 7

        val info = await { rcu.client.fetchDeviceInfo(resend = true) }

        assertEquals("V2.5.1-7", info?.rcuVer)
        assertEquals(FirmwareType.CUSTOM, info?.rcuFirmwareType)
        assertEquals(FirmwareType.STANDARD, info?.skyFirmwareType)
    }

    @Test
    fun pairingIsFollowedUntilTheControllerReportsItBound() {
        rcu.standIn.bindingState = 1
        rcu.client.service!!.setFlag(true)
        await { rcu.client.bindingState.first { it == BindingState.BINDING } }

        rcu.standIn.bindingState = 3

        await { rcu.client.bindingState.first { it == BindingState.BOUND } }
    }

    @Test
    fun channelMappingReverseAndStrokeSetOnOneChannelAreInTheExportedChannelConfig() {
        val service = rcu.client.service!!
        service.setChannelEntity(RCChannel.CHANNEL_5, RCPhysicsEntity(2, RCPhysicsType.BUTTON))
        service.setRcChannelEnabled(RCChannel.CHANNEL_5, true)
        service.setStroke(StrokeInfo(RCChannel.CHANNEL_5, 2000, 1000, 1520))
        poll("the mapping, reverse and stroke set") { rcu.standIn.channelMap[4][0] == RCPhysicsType.BUTTON.ordinal && rcu.standIn.reversed[4] && rcu.standIn.strokes[4][0] == 1000 }

        val config = await { SystemSettingViewModel.buildChannelConfig(rcu.client) }

        // The export lists all 16 channels in order, so config[4] is channel 5.
        assertEquals(16, config.size)
        val fifth = config[4]
        assertEquals(5, fifth.channel)
        assertEquals(listOf(2, RCPhysicsType.BUTTON.ordinal), listOf(fifth.entity.id, fifth.entity.type))
        // StrokeInfo takes the channel and then 2000, 1000, 1520, which come out as max, min and
        // mid. Channel 4 keeps reverse false, so the reverse did not spread to its neighbour.
        assertEquals(listOf(true, 1000, 1520, 2000), listOf(fifth.reverse, fifth.min, fifth.mid, fifth.max))
        assertEquals(false, config[3].reverse)
    }

    @Test
    fun keyModeSetOnTheControllerIsInTheExportedKeyConfig() {
        rcu.client.service!!.setButtonMode(RCButtonType.S2, RCButtonMode.SWITCH)
        poll("the key mode set") { rcu.standIn.buttonModes[1] == RCButtonMode.SWITCH.ordinal }

        val keys = await { SystemSettingViewModel.buildButtonConfig(rcu.client) }

        assertEquals(listOf("S1" to "UNLOCK", "S2" to "SWITCH"), keys.map { it.type to it.mode })
    }

    @Test
    fun dataTransmissionIsReadFromTheControllerAndItsBaudRateChangedWithTheRestKept() {
        // the service reads the data transmission once, as the link comes up
        rcu.close()
        rcu = RcuServiceFixture { dataTransfer[0] = intArrayOf(ConnectType.UDP.value, 6, 1) }

        val config = await { SystemSettingViewModel.buildDataTransferConfig(rcu.client) }
        assertEquals(ConnectType.UDP.value, config.connectType)
        assertEquals(BaudRate.BAUD_9600.ordinal, config.baudRate)

        // The deferred is installed before setBaudRate is called, and the test then awaits the
        // Boolean the client completes it with for this request.
        val accepted = CompletableDeferred<Boolean>().also { rcu.client.baudRateResultDeferred = it }
        rcu.client.service!!.setBaudRate(BaudRate.BAUD_57600, DataTransferType.DATA_TRANSFER_1)
        assertTrue(await { accepted.await() })
        assertEquals(listOf(ConnectType.UDP.value, 6, 3), rcu.standIn.dataTransfer[0].toList())
    }

    @Test
    fun lossOfControlProtectionSetOnOneChannelIsInTheExportedConfig() {
        rcu.client.service!!.setProtectInfo(OOCProtectInfo(RCChannel.CHANNEL_3, ProtectType.CUSTOM, 1620))
        poll("the protection set") { rcu.standIn.protectValues[2] == 1620 }

        val config = await { SystemSettingViewModel.buildControlProtectConfig(rcu.client) }

        assertTrue(config.enabled)
        val third = config.protections[2]
        assertEquals(listOf(3, ProtectType.CUSTOM.ordinal, 1620), listOf(third.channel, third.type, third.value))
    }

    @Test
    fun imageTransmissionBandAndAddressesAreReadAndSetOnTheController() {
        assertEquals(ImageTransFrequencyBand.B24, await { rcu.client.queryImageTransFrequencyBand() })
        rcu.client.service!!.setImageFrequencyBand(ImageTransFrequencyBand.B52)
        poll("the band set") { rcu.standIn.frequencyBand == ImageTransFrequencyBand.B52.ordinal }
        assertEquals(ImageTransFrequencyBand.B52, await { rcu.client.queryImageTransFrequencyBand() })

        val accepted = CompletableDeferred<Boolean>().also { rcu.client.imageTransIpResultDeferred = it }
        // As with the baud rate, the outcome of the set arrives through a deferred the test
        // installed. getImageTransIp then reads the ground and sky addresses back from the
        // controller.
        rcu.client.service!!.setImageIp(ImageTransIP("10.1.0.2", "10.1.0.3"))
        assertTrue(await { accepted.await() })
        val ip = await { rcu.client.getImageTransIp() }
        assertEquals(listOf("10.1.0.2", "10.1.0.3"), listOf(ip?.groundIp, ip?.skyIp))
    }

    @Test
    fun linkInfoIsReportedWhileTheAppObservesIt() {
        rcu.standIn.rssi = 77
        rcu.client.service!!.startPairing()

        // The first report with rssi 77 is awaited. Changing only signalQuality afterwards shows
        // that linkInfo keeps updating while it is observed.
        val info = await { rcu.client.linkInfo.first { it?.rssi == 77 } }
        assertEquals(90, info?.signalQuality)
        rcu.standIn.signalQuality = 40
        await { rcu.client.linkInfo.first { it?.signalQuality == 40 } }
    }

    @Test
    fun receiverStateOfTheKeepAliveReachesTheAppsReceiverListeners() {
        val told = LinkedBlockingQueue<Boolean>()
        rcu.client.addReceiverListener { told.put(it) }
        assertEquals(true, told.poll(20, TimeUnit.SECONDS))

        rcu.standIn.receiverConnected = false

        // Each attempt takes one report, waiting up to 1 s, so true reports queued before the
        // change are drained until a false one arrives.
        poll("the receiver reported lost") { told.poll(1, TimeUnit.SECONDS) == false }
    }

    @Test
    fun firmwareGoesToTheControllerInBlocksAndIsInstalled() {
        // A fixed 1000-byte pattern lets the installed copy be compared byte for byte.
        val firmware = ByteArray(1000) { (it * 7).toByte() }
        val file = File.createTempFile("rcu", ".bin").apply { writeBytes(firmware); deleteOnExit() }

        rcu.client.service!!.setNamedFlag(file.path, false)
        // Progress is followed until it reaches either COMPLETE or FAILED, so a failed transfer
        // shows up as a wrong code and not as a timeout.
        val end = await { rcu.client.transFileProgress.first { it.code == TransFileStatus.COMPLETE || it.code == TransFileStatus.FAILED } }

        assertEquals(TransFileStatus.COMPLETE, end.code)
        assertEquals(100, end.progress)
        assertArrayEquals(firmware, rcu.standIn.installedFirmware[CheckVerifyCodeResponseType.RCU])
        // At least five requests with the pair 240 and 0x23 show that the file went over in
        // several blocks rather than one.
        assertTrue(rcu.standIn.requests.count { it == 240 to 0x23 } >= 5)
    }
}
