/*
 * RTSP session variant that asks for RTP interleaved on the same TCP connection. Before playback,
 * onData gathers chunks into whole responses, parses them and passes them to onResponse. Once
 * playing, every chunk goes straight to onReady. After SETUP, onSetupSuccess stores the session,
 * sends PLAY and starts the keep-alive and RTCP report loops in the client's scope.
 */
package biz.selrevio.protocol.rtsp;

import biz.selrevio.port.TcpPort;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.log.Log2;

import kotlinx.coroutines.CoroutineScope;

public final class RtspTcpClient extends RtspClient2 {
    public RtspTcpClient(TcpPort tcpPort, AddressInfo addressInfo, Function1 valueCallback, Function0 noArgAction, Function2 twoArgCallback, Function1 valueCallback2) {
        super(tcpPort, addressInfo, valueCallback, noArgAction, twoArgCallback, valueCallback2);
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public String getTransport() {
        // In RTSP interleaved transport, channel 0 carries RTP and channel 1 carries RTCP on the
        // TCP connection.
        return "RTP/AVP/TCP;unicast;interleaved=0-1";
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void onData(byte[] data) {
        // Every chunk's length is added to state before the playing check, in either mode.
        this.state += data.length;
        if (this.playing) {
            // During playback the raw chunk, interleave framing included, is forwarded unparsed.
            this.onReady.invoke(data);
            return;
        }
        data = gatherResponse(data);
        // Null means the response is still incomplete and more chunks are needed.
        if (data == null) {
            return;
        }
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
            // Text that does not parse as an RTSP response restarts the exchange with OPTIONS.
            sendOptions(this.config.url);
            return;
        }
        Log2.debugDefault(log2, "packagingData, response len less than min size", "RtspTcpClientTask", 4);
    }

    @Override // biz.selrevio.protocol.rtsp.RtspClient2
    public void onSetupSuccess(RtspResponse rtspResponse) {
        RtspHeaders rtspHeaders = (RtspHeaders) rtspResponse.b;
        String session = null;
        String sessionHeader = rtspHeaders != null ? (String) rtspHeaders.headerMap.get("Session") : null;
        if (sessionHeader != null) {
            // The session id is the part before the first ';', trimmed, so "ABC123;timeout=60"
            // gives "ABC123".
            String firstPart = kotlin.text.StringsKt.split(sessionHeader, new String[]{";"}, false, 0).get(0);
            if (firstPart != null) {
                session = kotlin.text.StringsKt.trim((CharSequence) firstPart).toString();
            }
        }
        this.sessionId = session;
        // PLAY is sent only with a session id, but both loops below are started either way.
        if (session != null) {
            sendPlay(this.config.url, session);
        }
        CoroutineScope clientCoroutineContext = this.scope;
        kotlinx.coroutines.BuildersKt.launch(clientCoroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RtspTcpKeepAliveLoop(this).run(scope, continuation));
        kotlinx.coroutines.BuildersKt.launch(clientCoroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RtcpTcpReportLoop(this).run(scope, continuation));
    }
}
