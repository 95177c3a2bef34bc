/*
 * RTSP session variant that asks the server to send RTP and RTCP over UDP to local ports 8210 and
 * 8211. The TCP connection carries only RTSP replies, which onData gathers and parses until
 * playback starts and ignores after. onSetupSuccess sends PLAY, reads the server's ports from the
 * Transport header, opens both sockets and launches the UDP read, keep-alive and RTCP report loops
 * in the client's scope. release cancels the read loop and closes both sockets before the base
 * release.
 */
package biz.selrevio.protocol.rtsp;

import biz.selrevio.port.TcpPort;
import biz.selrevio.port.UdpPort;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.Job;

import app.log.Log2;

import kotlinx.coroutines.CoroutineScope;

public final class RtspUdpClient extends RtspClient2 {
    /**
     * Both sockets stay null until a SETUP reply with a usable Transport header arrives.
     */
    public UdpPort rtcpSocket;
    public Job readJob2;
    public UdpPort rtpSocket;

    public RtspUdpClient(TcpPort tcpPort, AddressInfo addressInfo, Function1 valueCallback, Function0 noArgAction, Function2 twoArgCallback, Function1 valueCallback2) {
        super(tcpPort, addressInfo, valueCallback, noArgAction, twoArgCallback, valueCallback2);
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public String getTransport() {
        // These client ports are the same 8210 and 8211 passed when rtpSocket and rtcpSocket are
        // opened.
        return "RTP/AVP/UDP;unicast;client_port=8210-8211";
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void onData(byte[] data) {
        // Once playing, data on the TCP connection is discarded because media arrives on the UDP
        // sockets.
        if (this.playing) {
            return;
        }
        // Chunks are gathered until the body announced by Content-Length has arrived.
        data = gatherResponse(data);
        if (data == null) {
            return;
        }
        int length = data.length;
        SiyiPacketCodec minLengthInfo = RtspResponse.minLength;
        Log2 log2 = Log2.INSTANCE;
        if (length >= minLengthInfo.minSize()) {
            String response = new String(data, kotlin.text.Charsets.UTF_8);
            Log2.debugDefault(log2, "packagingData, response: " + response + ">>>>end...", "RtspUdpClientTask", 4);
            RtspResponse rtspResponse = RtspResponse.parseResponse(response);
            if (rtspResponse != null) {
                onResponse(rtspResponse);
                return;
            }
            // Text that does not parse as an RTSP response restarts the exchange with OPTIONS.
            sendOptions(this.config.url);
            return;
        }
        Log2.debugDefault(log2, "packagingData, response len less than min size", "RtspUdpClientTask", 4);
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void onSetupSuccess(RtspResponse rtspResponse) {
        RtspHeaders rtspHeaders = (RtspHeaders) rtspResponse.b;
        String session = null;
        String sessionHeader = rtspHeaders != null ? (String) rtspHeaders.headerMap.get("Session") : null;
        if (sessionHeader != null) {
            String firstPart = kotlin.text.StringsKt.split(sessionHeader, new String[]{";"}, false, 0).get(0);
            if (firstPart != null) {
                session = kotlin.text.StringsKt.trim((CharSequence) firstPart).toString();
            }
        }
        this.sessionId = session;
        if (session != null) {
            // PLAY goes out before the Transport header is checked, so it is sent even when the
            // ports below turn out unusable.
            sendPlay(this.config.url, session);
        }
        RtspHeaders rtspHeaders2 = (RtspHeaders) rtspResponse.b;
        String transport = rtspHeaders2 != null ? (String) rtspHeaders2.headerMap.get("Transport") : null;
        Log2 log2 = Log2.INSTANCE;
        if (transport != null) {
            // server_port=<rtp>-<rtcp>
            String serverPortText = kotlin.text.StringsKt.substringAfter(transport, ";server_port=", transport);
            List serverPorts = kotlin.text.StringsKt.split(kotlin.text.StringsKt.substringBefore(serverPortText, ";", serverPortText), new String[]{"-"}, false, 0);
            int serverPortRtp = serverPorts.size() >= 2 ? parsePort((String) serverPorts.get(0)) : -1;
            int serverPortRtcp = serverPorts.size() >= 2 ? parsePort((String) serverPorts.get(1)) : -1;
            // A missing or invalid port stops here, leaving no sockets and no loops.
            if (serverPortRtp < 0 || serverPortRtcp < 0) {
                Log2.errorDefault("invalid transport: " + transport, "RtspUdpClientTask", 4);
                return;
            }
            Log2.debugDefault(log2, "serverPortRtp: " + serverPortRtp + ", serverPortRtcp: " + serverPortRtcp, "RtspUdpClientTask", 4);
            this.rtpSocket = org.slf4j.helpers.g_2.E0(this.config.host, serverPortRtp, 8210);
            this.rtcpSocket = org.slf4j.helpers.g_2.E0(this.config.host, serverPortRtcp, 8211);
            Log2.debugDefault(log2, "start read rtp data, running " + this.running, "RtspUdpClientTask", 4);
            // The read loop runs in scope, and the handler added next runs when it ends for any
            // reason, including cancellation from release.
            this.readJob2 = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UdpReadLoop(this).run(scope, continuation));
            this.readJob2.invokeOnCompletion(UdpReadErrorLogger.INSTANCE);
            Log2.debugDefault(log2, "startHeartBeat", "RtspUdpClientTask", 4);
            CoroutineScope clientCoroutineContext = this.scope;
            // The keep-alive and RTCP loops start only on this path with a valid transport.
            kotlinx.coroutines.BuildersKt.launch(clientCoroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RtspUdpKeepAliveLoop(this).run(scope, continuation));
            kotlinx.coroutines.BuildersKt.launch(clientCoroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RtcpUdpReportLoop(this).run(scope, continuation));
            return;
        }
        Log2.errorDefault("transport is null!!!", "RtspUdpClientTask", 4);
    }

    /**
     * Returns the port, or -1 when the text is not a plain integer in 0..65535. Surrounding spaces
     * also give -1, so " 6970" fails.
     */
    private static int parsePort(String value) {
        try {
            int port = Integer.parseInt(value);
            return port >= 0 && port <= 65535 ? port : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void release() {
        Job readJob = this.readJob2;
        if (readJob != null) {
            // The read job is cancelled before the sockets close, and the base release runs last.
            readJob.cancel(kotlinx.coroutines.ExceptionsKt.CancellationException("cancel by release", null));
        }
        UdpPort udpPort = this.rtpSocket;
        if (udpPort != null) {
            udpPort.close();
        }
        UdpPort udpPort2 = this.rtcpSocket;
        if (udpPort2 != null) {
            udpPort2.close();
        }
        super.release();
    }
}
