package biz.selrevio.protocol.rtsp;

import biz.selrevio.port.TcpPort;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.log.Log2;

import kotlinx.coroutines.CoroutineScope;

public final class RtspTcpClient extends RtspClient2 {
    // Made on first use, not by an initialiser: the base constructor starts the read loop, which
    // may call onData before this class's initialisers have run.
    private java.io.ByteArrayOutputStream pendingResponse;
    public RtspTcpClient(TcpPort tcpPort, AddressInfo addressInfo, Function1 valueCallback, Function0 noArgAction, Function2 twoArgCallback, Function1 valueCallback2) {
        super(tcpPort, addressInfo, valueCallback, noArgAction, twoArgCallback, valueCallback2);
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public String getTransport() {
        // RTP and RTCP share the RTSP TCP connection on interleaved channels 0 and 1.
        return "RTP/AVP/TCP;unicast;interleaved=0-1";
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void onData(byte[] data) {
        // Every chunk is counted, both before and after PLAY.
        this.state += data.length;
        // After PLAY the connection carries media, so the bytes go to onReady unparsed.
        if (this.playing) {
            this.onReady.invoke(data);
            return;
        }
        if (this.pendingResponse == null) {
            this.pendingResponse = new java.io.ByteArrayOutputStream();
        }
        this.pendingResponse.write(data, 0, data.length);
        if (awaitingBody(this.pendingResponse.toByteArray())) {
            return;
        }
        data = this.pendingResponse.toByteArray();
        this.pendingResponse.reset();
        int length = data.length;
        SiyiPacketCodec minLengthInfo = RtspResponse.minLength;
        Log2 log2 = Log2.INSTANCE;
        // Chunks are gathered until the body announced by Content-Length has arrived, then parsed
        // as one RTSP response.
        if (length >= minLengthInfo.minSize()) {
            String response = new String(data, kotlin.text.Charsets.UTF_8);
            Log2.debugDefault(log2, "packagingData, response: " + response + ">>>>end...", "RtspTcpClientTask", 4);
            RtspResponse rtspResponse = RtspResponse.parseResponse(response);
            if (rtspResponse != null) {
                onResponse(rtspResponse);
                return;
            }
            // Text that does not parse as a response restarts the exchange with OPTIONS.
            sendOptions(this.config.url);
            return;
        }
        Log2.debugDefault(log2, "packagingData, response len less than min size", "RtspTcpClientTask", 4);
    }

    static boolean awaitingBody(byte[] buf) {
        String text = new String(buf, java.nio.charset.StandardCharsets.ISO_8859_1);
        int headerEnd = text.indexOf("\r\n\r\n");
        if (headerEnd < 0) {
            return false;
        }
        for (String line : text.substring(0, headerEnd).split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                try {
                    return buf.length - (headerEnd + 4) < Integer.parseInt(line.substring(colon + 1).trim());
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void onSetupSuccess(RtspResponse rtspResponse) {
        RtspHeaders rtspHeaders = (RtspHeaders) rtspResponse.b;
        String session = null;
        String sessionHeader = rtspHeaders != null ? (String) rtspHeaders.headerMap.get("Session") : null;
        if (sessionHeader != null) {
            // A Session value such as "abc;timeout=60" keeps only "abc".
            String firstPart = (String) kotlin.text.StringsKt.split(sessionHeader, new String[]{";"}, false, 0).get(0);
            if (firstPart != null) {
                session = kotlin.text.StringsKt.trim((CharSequence) firstPart).toString();
            }
        }
        this.sessionId = session;
        // With no Session header no PLAY is sent, but the keep-alive and RTCP loops below still
        // start.
        if (session != null) {
            sendPlay(this.config.url, session);
        }
        CoroutineScope clientCoroutineContext = this.scope;
        kotlinx.coroutines.BuildersKt.launch(clientCoroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RtspTcpKeepAliveLoop(this).run(scope, continuation));
        kotlinx.coroutines.BuildersKt.launch(clientCoroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RtcpTcpReportLoop(this).run(scope, continuation));
    }
}
