package biz.selrevio.client.gnss

import android.app.Application
import app.nmea.GllData
import app.nmea.GsaData
import app.nmea.NmeaSentenceListener
import app.nmea.RmcData
import app.ubx.UbxCfgTMode3
import app.util.MathUtil
import biz.selrevio.pilot.gnss.model.GnssConnectionController
import connection.GnssConnectionImpl
import connection.GnssConnectionInfo
import connection.GnssConnectionType
import connection.TcpConnectionInfo
import connection.UdpConnectionInfo
import f4.GnssListener
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.gnss.GnssReceiverStandIn
import testutil.waitFor
import vendor.Manufacturer

/**
 * The GNSS clients as GnssConnectionController (ProviderFactory's GNSS repository) makes them from a
 * connection info, against the GNSS receiver stand-in on loopback; the NMEA reaches the config
 * listener the view model sets (attachClient), here an NmeaSentenceListener of the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GnssClientTest {

    private val receiver = GnssReceiverStandIn().start()
    private val controller = GnssConnectionController()
    private val states = LinkedBlockingQueue<Pair<Boolean, String?>>()
    private val rmc = LinkedBlockingQueue<RmcData>()
    private val gll = LinkedBlockingQueue<GllData>()
    private val gsa = LinkedBlockingQueue<GsaData>()
    private val listener = object : NmeaSentenceListener {
        override fun onRmc(rmc: RmcData) { this@GnssClientTest.rmc += rmc }
        override fun onGll(gll: GllData) { this@GnssClientTest.gll += gll }
        override fun onGsa(gsa: GsaData) { this@GnssClientTest.gsa += gsa }
    }

    @After
    fun stop() {
        controller.connectionImpl?.protocol?.close()
        receiver.close()
    }

    private fun connectAndListen(info: GnssConnectionInfo): GnssConnectionImpl {
        val connected = LinkedBlockingQueue<Any>()
        controller.connect(info) { connected += it }
        assertEquals(true to null, states.poll(20, TimeUnit.SECONDS))
        val connection = controller.connectionImpl
        assertNotNull(connected.poll(20, TimeUnit.SECONDS))
        connection.protocol.client.setConfigListener(listener)
        return connection
    }

    /** Connects over UDP on a free local port, to which the receiver then streams; returns that port. */
    private fun connectOverUdp(): Int {
        val localPort = DatagramSocket(0).use { it.localPort }
        val info = UdpConnectionInfo(Manufacturer.SIYI).apply {
            url = receiver.udpAddress
            port = localPort
            callback = { connected, message -> states += connected to message }
        }
        connectAndListen(info)
        receiver.sendTo(localPort)
        return localPort
    }

    @Test
    fun nmeaOverUdpReachesTheListener() {
        connectOverUdp()

        val fix = rmc.poll(20, TimeUnit.SECONDS)!!
        assertEquals("A", fix.status)
        assertEquals("2232.585760", fix.latitude)
        assertEquals("N", fix.latitudeDirection)
        assertEquals("11356.046660", fix.longitude)
        assertEquals(1.5f, fix.speed)
        assertEquals("2232.585760", gll.poll(20, TimeUnit.SECONDS)!!.latitude)
        // GSA: mode, fix type, twelve satellite slots, then PDOP, HDOP, VDOP
        val dop = gsa.poll(20, TimeUnit.SECONDS)!!
        assertEquals(listOf(3, 8, 11, 14, 22, 27) + List(6) { null }, dop.prnList)
        assertEquals(listOf(1.4f, 0.8f, 1.1f), listOf(dop.pdop, dop.hdop, dop.vdop))
    }

    /**
     * Line noise that looks like a UBX header with a length past the 4096-byte frame limit is skipped at
     * once: the NMEA after it still reaches the listener, without waiting for 64 KiB more to come in.
     */
    @Test
    fun aUbxHeaderWithAnOversizedLengthDoesNotHoldUpTheNmeaAfterIt() {
        val localPort = connectOverUdp()
        assertEquals("A", rmc.poll(20, TimeUnit.SECONDS)!!.status)

        val noise = byteArrayOf(0xB5.toByte(), 0x62, 1, 7, 0xFF.toByte(), 0xFF.toByte())
        DatagramSocket().use { it.send(DatagramPacket(noise, noise.size, InetAddress.getLoopbackAddress(), localPort)) }
        receiver.fixQuality = 0
        val end = System.currentTimeMillis() + 20_000
        while (rmc.poll(20, TimeUnit.SECONDS)!!.status != "V") check(System.currentTimeMillis() < end)
    }

    /** A receiver that drops the TCP link is reported and connected again after 3 s. */
    @Test
    fun nmeaOverTcpAndADroppedLinkIsConnectedAgain() {
        val info = TcpConnectionInfo(GnssConnectionType.TCP).apply {
            url = receiver.tcpAddress
            callback = { connected, message -> states += connected to message }
        }
        connectAndListen(info)
        assertEquals("A", rmc.poll(20, TimeUnit.SECONDS)!!.status)

        receiver.dropClients()
        assertEquals(false to null, states.poll(20, TimeUnit.SECONDS))
        assertEquals(true to null, states.poll(20, TimeUnit.SECONDS))
        receiver.fixQuality = 0
        val end = System.currentTimeMillis() + 20_000
        while (rmc.poll(20, TimeUnit.SECONDS)!!.status != "V") check(System.currentTimeMillis() < end)
    }

    /**
     * A survey-in (UBX CFG-TMODE3) put in the receiver's write queue the way the RTK screen sends it is
     * acknowledged in UBX, which reaches the push handler; as a base station the receiver then adds
     * RTCM3 station frames, which reach the command handler.
     */
    @Test
    fun ubxConfigurationIsAcknowledgedAndTheBaseStationsRtcmReachesTheCommandHandler() {
        val info = TcpConnectionInfo(GnssConnectionType.TCP).apply {
            url = receiver.tcpAddress
            callback = { connected, message -> states += connected to message }
        }
        val client = connectAndListen(info).protocol.client
        val ubx = LinkedBlockingQueue<ByteArray>()
        val rtcm = LinkedBlockingQueue<ByteArray>()
        client.setPushHandler(object : GnssListener { override fun onFrame(frame: ByteArray) { ubx += frame } })
        client.setCmdHandler(object : GnssListener { override fun onFrame(frame: ByteArray) { rtcm += frame } })

        val protocol = client.protocolClient
        protocol.send(protocol.takeBuffer().apply { data = MathUtil.buildUbxMessage(0x71, UbxCfgTMode3(120, 20000, 0x2004).toBytes()) })
        // ACK-ACK (class 5, id 1) naming CFG-TMODE3 (6, 0x71)
        assertArrayEquals(byteArrayOf(5, 1, 2, 0, 6, 0x71), ubx.poll(20, TimeUnit.SECONDS)!!.copyOfRange(2, 8))
        assertEquals(120, receiver.surveyInSeconds)
        val station = rtcm.poll(20, TimeUnit.SECONDS)!!
        assertEquals(25, station.size)
        // message number: the first 12 bits of the payload
        assertEquals(1005, ((station[3].toInt() and 0xff) shl 4) or ((station[4].toInt() and 0xff) shr 4))
    }

    /** Handlers set while connected still get the receiver's UBX and RTCM after a dropped link is connected again. */
    @Test
    fun handlersSetWhileConnectedReachTheReceiverOfAReconnect() {
        val info = TcpConnectionInfo(GnssConnectionType.TCP).apply {
            url = receiver.tcpAddress
            callback = { connected, message -> states += connected to message }
        }
        val client = connectAndListen(info).protocol.client
        val ubx = LinkedBlockingQueue<ByteArray>()
        val rtcm = LinkedBlockingQueue<ByteArray>()
        client.setPushHandler(object : GnssListener { override fun onFrame(frame: ByteArray) { ubx += frame } })
        client.setCmdHandler(object : GnssListener { override fun onFrame(frame: ByteArray) { rtcm += frame } })

        // the client reports its connection before the receiver's accept has taken it in: only then can it be dropped
        waitFor("the receiver's client") { receiver.clients.firstOrNull() }
        receiver.dropClients()
        assertEquals(false to null, states.poll(20, TimeUnit.SECONDS))
        assertEquals(true to null, states.poll(20, TimeUnit.SECONDS))
        val protocol = client.protocolClient
        protocol.send(protocol.takeBuffer().apply { data = MathUtil.buildUbxMessage(0x71, UbxCfgTMode3(120, 20000, 0x2004).toBytes()) })
        assertArrayEquals(byteArrayOf(5, 1, 2, 0, 6, 0x71), ubx.poll(20, TimeUnit.SECONDS)!!.copyOfRange(2, 8))
        assertNotNull(rtcm.poll(20, TimeUnit.SECONDS))
    }
}
