package biz.selrevio.protocol.rtsp

import android.app.Application
import app.camera.Manufacturer
import app.camera.StreamType
import biz.selrevio.camera.CameraConfig
import biz.selrevio.camera.CameraConnection
import app.video.decoder.VideoConfig
import biz.selrevio.protocol.camera.siyi.CameraModel
import kotlinx.coroutines.cancel
import android.media.MediaFormat
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import standin.rtsp.RtspStandIn
import testutil.ShadowAndroidRtpParser

/**
 * The RTSP client against the RTSP stand-in on loopback. The RTP depacketizer's native library
 * cannot load on the host: its stand-in (ShadowAndroidRtpParser) counts the packets it is handed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowAndroidRtpParser::class])
class RtspClientTest {

    private val servers = mutableListOf<RtspStandIn>()
    private val clients = mutableListOf<RtspClient>()
    private var connection: CameraConnection? = null

    /** Robolectric's MediaCodec stands in for the device's hardware decoders (the connection builds one). */
    @Before
    fun decoders() {
        for (mime in listOf("video/avc", "video/hevc")) {
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName("stand-in.$mime").setIsEncoder(false).setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(mime, 1280, 720)).setColorFormats(intArrayOf(21)).build()
                ).build()
            )
        }
        ShadowAndroidRtpParser.parsers.clear()
        ShadowAndroidRtpParser.packets.set(0)
    }

    @After
    fun stop() {
        connection?.let { (it.client as RtspClient?)?.release(); it.scope.cancel() }
        clients.forEach { it.release() }
        servers.forEach { it.close() }
    }

    private fun server(codec: String, auth: String) = RtspStandIn(codec, auth).start().also { servers += it }

    private fun <T> poll(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The camera connection opens its stream (interleaved TCP) behind a digest challenge. */
    @Test
    fun theCameraConnectionPlaysAnH264StreamBehindADigestChallenge() {
        val camera = server("H264", "Digest")
        val config = CameraConfig(camera.url(), StreamType.Main, "", Manufacturer.SIYI, CameraModel.A8MINI.value)
        val connection = okhttp3.CameraConnectionFactory.create(config).also { this.connection = it }

        poll("RTP reports") { camera.reportedSsrcs.firstOrNull() }
        // The keep-alive's OPTIONS (it carries the session) may come before PLAY when its loop starts late.
        assertEquals(listOf("OPTIONS", "OPTIONS", "DESCRIBE", "SETUP", "PLAY"),
            camera.requests.filterNot { it.method == "OPTIONS" && "Session" in it.headers }.take(5).map { it.method })
        assertEquals(camera.ssrc, camera.reportedSsrcs.first())
        assertEquals(camera.ssrc, (connection.client as RtspClient).task!!.finalUrl)
        poll("RTP packets at the depacketizer") { ShadowAndroidRtpParser.packets.get().takeIf { it > 0 } }
        assertEquals("H264/96/tcp", ShadowAndroidRtpParser.parsers.last())
        assertEquals("H264", (connection.firstNullableFlow.value as VideoConfig).mimeType)
        val params = connection.secondNullableFlow.value as AvcParams
        assertArrayEquals(camera.sps, params.sps)
        assertArrayEquals(camera.pps, params.pps)
    }

    /** With the UDP transport the RTP packets come on the client's ports 8210/8211. */
    @Test
    fun anH265StreamOverUdpBehindBasicAuthentication() {
        val camera = server("H265", "Basic")
        val codecs = mutableListOf<CodecParams>()
        val client = RtspClient(camera.url(), true, false).also { clients += it }
        client.listener = { codecs += it }
        client.connectServer(client.addressInfo)

        poll("RTP reports") { camera.reportedSsrcs.firstOrNull() }
        assertEquals(1, camera.refused.size)
        assertEquals(camera.ssrc, client.task!!.finalUrl)
        val params = codecs.single() as HevcParams
        assertArrayEquals(camera.vps, params.vps)
        assertEquals("H265/96/udp", ShadowAndroidRtpParser.parsers.last())
    }

    @Test
    fun anUnknownPathEndsTheExchangeAtDescribe() {
        val camera = server("H264", "Digest")
        RtspClient(camera.url().replace("/live", "/other"), false, false).also { clients += it; it.connectServer(it.addressInfo) }
        poll("DESCRIBE") { camera.requests.firstOrNull { it.method == "DESCRIBE" && it !in camera.refused } }
        // the 404 is handled on the client's read loop; no SETUP may follow it
        Thread.sleep(1_000)
        assertTrue(camera.requests.none { it.method == "SETUP" })
        assertTrue(camera.sessions.isEmpty())
    }

    /** Wrong credentials: the refused request is retried once with them, not again and again. */
    @Test
    fun wrongCredentialsAreRetriedOnce() {
        val camera = server("H264", "Basic")
        RtspClient(camera.url().replace(":secret@", ":wrong@"), false, false).also { clients += it; it.connectServer(it.addressInfo) }
        poll("a refused request") { camera.refused.firstOrNull() }
        Thread.sleep(1_000)
        assertEquals(listOf("OPTIONS", "OPTIONS"), camera.requests.map { it.method })
    }

    /** The camera closing the connection is reported to the owner, which can then reconnect. */
    @Test
    fun theCameraClosingTheConnectionIsReported() {
        val camera = server("H264", "none")
        val closed = CountDownLatch(1)
        val client = RtspClient(camera.url().replace("/live", "/other"), false, false).also { clients += it }
        client.handler = { connected, _ -> if (!connected) closed.countDown() }
        client.connectServer(client.addressInfo)
        poll("DESCRIBE") { camera.requests.firstOrNull { it.method == "DESCRIBE" } }
        camera.close()
        assertTrue(closed.await(5, TimeUnit.SECONDS))
    }
}
