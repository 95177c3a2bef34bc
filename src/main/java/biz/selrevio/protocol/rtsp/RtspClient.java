/*
 * Client that parses an rtsp address into an AddressInfo, holds the TCP connection and an RTP
 * parser, and can start a smoothing thread. Incoming packets enter at onRtpData, which copies the
 * SSRC into the current RtspClient2 task and hands the bytes to rtpParser. initRtpParser builds
 * that parser once per connection around a FrameReceiveHandler for this client. smoothContext,
 * rtpParser, task and connection are shared state that onCommunicationDisConnected and release
 * tear down in turn. release also cancels scope, after which startReconnect can launch no running
 * job.
 */
package biz.selrevio.protocol.rtsp;

import biz.selrevio.client.camera.AltBaseCameraClient;
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.port.TcpPort;
import biz.selrevio.protocol.rtsp.rtp.AndroidRtpParser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import biz.selrevio.protocol.rtsp.rtp.RtpDepacketizer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import app.log.Log2;

public final class RtspClient extends AltBaseCameraClient {
    public final AddressInfo addressInfo;
    /**
     * Volatile so a write by one thread is seen by others that read it; null from teardown until
     * the next connectServer.
     */
    public volatile TcpPort connection;
    public long lastActivityTime;
    public long lastFrameTime;
    public int lastSsrcIndex;
    /**
     * Keeps the latest reconnect coroutine so startReconnect can cancel a still-active one before
     * launching another.
     */
    public Job reconnectJob;
    /**
     * Always false, so onCommunicationDisConnected never reaches startReconnect.
     */
    public final boolean needReconnect = false;
    /**
     * Current RTSP session object; onRtpData writes the first nonzero SSRC into its finalUrl
     * field.
     */
    public RtspClient2 task;
    public int retryCount;
    public AndroidRtpParser rtpParser;
    /**
     * Runs on the IO dispatcher and is cancelled in release, which also ends any reconnect job
     * launched in it.
     */
    public final CoroutineScope scope;
    public SmoothContext smoothContext;
    public final boolean smoothMode;
    public final boolean useUdp;

    /**
     * If the address does not match the pattern, addressInfo stays null and startReconnect does
     * nothing. The owner opens the connection (connectServer) once its callbacks are attached.
     */
    public RtspClient(String address, boolean useUdp, boolean smoothMode) {
        super();
        Intrinsics.checkNotNullParameter(address, "address");
        this.useUdp = useUdp;
        this.smoothMode = smoothMode;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // credentials are stripped before logging
        Log2.debugDefault(Log2.INSTANCE, "url: " + address.replaceFirst("://[^@/]*@", "://"), "RtspClient", 4);
        // Groups are 1 user, 2 password, 3 host, 4 port and 5 path. User and password only match
        // together, and the host stops at the first ':' or '/'.
        kotlin.text.MatchResult match = ViewModelUtilsKt.findRegexMatch("^rtsp://(?:([^:]+):([^@]+)@)?([^/:]+)(?::(\\d+))?(?:/(.*))?$", address, 0, 2, null);
        AddressInfo addressInfo = null;
        // Kotlin's groupValues gives an empty string, not null, for an optional group that did not
        // match, so absent user, pwd and streamPath become empty strings.
        List groups = match != null ? match.getGroupValues() : null;
        if (groups != null) {
            String user = (String) groups.get(1);
            String pwd = (String) groups.get(2);
            String host = (String) groups.get(3);
            // An empty port group, or digits too large for an int, gives null from toIntOrNull, so
            // the port falls back to 554. For example, host cam with path live and no port gives a
            // url ending in cam:554/live.
            Integer port = kotlin.text.StringsKt.toIntOrNull((String) groups.get(4));
            int intValue = port != null ? port.intValue() : 554;
            String streamPath = (String) groups.get(5);
            String url = "rtsp://" + host + ':' + intValue + '/' + (streamPath == null ? "" : streamPath);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(streamPath, "streamPath");
            AddressInfo addressInfo2 = new AddressInfo();
            addressInfo2.url = url;
            addressInfo2.host = host;
            addressInfo2.port = intValue;
            addressInfo2.user = user;
            addressInfo2.pwd = pwd;
            addressInfo2.streamPath = streamPath;
            addressInfo2.contentBase = null;
            addressInfo = addressInfo2;
        }
        this.addressInfo = addressInfo;
        // -1 marks both values as not yet recorded.
        this.lastActivityTime = -1L;
        this.lastSsrcIndex = -1;
    }

    public static final void initRtpParser(RtspClient rtspClient, String mimeType, int payloadType, boolean isUdp) {
        Log2 log2 = Log2.INSTANCE;
        Log2.debugDefault(log2, "initRtpParser, mimeType: " + mimeType + ", payloadType: " + payloadType + ", rtpParser: " + rtspClient.rtpParser, "RtspClient", 4);
        // The parser is built only while none exists, and later calls only log. Teardown clears it
        // so the next connection builds a fresh one.
        if (rtspClient.rtpParser == null) {
            Intrinsics.checkNotNullParameter(mimeType, "codecType");
            Function3 threeArgCallback = rtspClient.sink;
            if (threeArgCallback != null) {
                // The sink, when attached, gets the mime type with the fixed values 1280 and 720
                // before the parser is created.
                threeArgCallback.invoke(mimeType, 1280, 720);
            }
            // FrameReceiveHandler is tied to this client and the mime type, while the UDP flag and
            // payload type go to the parser as given.
            rtspClient.rtpParser = new AndroidRtpParser(isUdp, mimeType, payloadType, new FrameReceiveHandler(rtspClient, mimeType));
        }
    }

    public static final void onRtpData(RtspClient rtspClient, byte[] data) {
        int offset = 0;
        // interleaved TCP packets start with '$' followed by a 4-byte header
        if (!(data.length == 0) && data[0] == 36) {
            offset = 4;
        }
        // 12 bytes is the fixed RTP header (version 2; RTSP replies read after PLAY are not RTP). Other
        // data skips the SSRC read but still reaches the depacketizer. Example: bytes 12 34 56 78 give
        // SSRC 0x12345678, and & 0xff stops sign extension.
        if (offset + 12 <= data.length && (data[offset] & 0xc0) == 0x80) {
            // SSRC is bytes 8..11 of the RTP header, big-endian
            int ssrc = (data[offset + 8] & 0xff) << 24 | (data[offset + 9] & 0xff) << 16 | (data[offset + 10] & 0xff) << 8
                    | data[offset + 11] & 0xff;
            Log2 log2 = Log2.INSTANCE;
            StringBuilder builder = new StringBuilder("onRtpData: ssrcFromRtp=").append(ssrc).append(", task=");
            RtspClient2 rtspClient2 = rtspClient.task;
            Integer taskSsrc = null;
            builder.append(rtspClient2 != null ? rtspClient2.getClass().getSimpleName() : null);
            builder.append(", task.ssrc=");
            RtspClient2 rtspClient22 = rtspClient.task;
            if (!(rtspClient22 instanceof RtspClient2)) {
                rtspClient22 = null;
            }
            if (rtspClient22 != null) {
                // The task's finalUrl field holds the SSRC here, and the instanceof check only
                // filters out null.
                taskSsrc = Integer.valueOf(rtspClient22.finalUrl);
            }
            builder.append(taskSsrc);
            Log2.debugDefault(log2, builder.toString(), "RtspClient", 4);
            // SSRC 0 is ignored, and the task's value is written only while it is still 0, so the
            // first nonzero SSRC seen is kept.
            if (ssrc != 0) {
                RtspClient2 rtspClient23 = rtspClient.task;
                if (rtspClient23 != null && rtspClient23.finalUrl == 0) {
                    rtspClient23.finalUrl = ssrc;
                    Log2.debugDefault(log2, new StringBuilder("onRtpData: got SSRC from RTP: ").append(ssrc).append(" (0x")
                            .append(Integer.toHexString(ssrc)).append(')').toString(), "RtspClient", 4);
                }
            }
        }
        // The whole buffer, including any 4-byte interleave prefix, is passed with its full
        // length. Data that arrives before initRtpParser is dropped because the parser is still
        // null.
        RtpDepacketizer rtpDepacketizer = rtspClient.rtpParser;
        if (rtpDepacketizer != null) {
            rtpDepacketizer.unPackage(data, data.length);
        }
    }

    public static final void startSmoothProcessor(RtspClient rtspClient) {
        Thread thread;
        SmoothContext smoothContext = rtspClient.smoothContext;
        // The old processing thread is interrupted and detached before the context is replaced.
        if (!(smoothContext == null || (thread = smoothContext.processorThread) == null)) {
            thread.interrupt();
        }
        SmoothContext smoothContext2 = rtspClient.smoothContext;
        if (smoothContext2 != null) {
            smoothContext2.processorThread = null;
        }
        // A fresh context starts with an empty 10-slot queue and lastTimestamp -1, with
        // FrameForwarder for this client as its owner callback.
        rtspClient.smoothContext = new SmoothContext(rtspClient.smoothMode, new FrameForwarder(rtspClient));
        SmoothContext smoothContext3 = rtspClient.smoothContext;
        if (smoothContext3 != null) {
            // With smoothing off the context still exists, but no thread is started.
            if (smoothContext3.smooth) {
                Thread thread2 = smoothContext3.processorThread;
                if (thread2 != null) {
                    thread2.interrupt();
                }
                smoothContext3.frameQueue.clear();
                // lastFrameNanos is seeded with the current time and lastTimestamp reset to -1, so
                // timing starts from this moment.
                smoothContext3.lastFrameNanos = System.nanoTime();
                smoothContext3.lastTimestamp = -1;
                SmoothProcessorLoop smoothProcessorLoop = new SmoothProcessorLoop(smoothContext3);
                // The thread is created unstarted because Java allows setDaemon only before start.
                // As a daemon it does not keep the process alive.
                Thread smoothProcessor = kotlin.concurrent.ThreadsKt.thread(false, false, null, null, -1, smoothProcessorLoop);
                smoothProcessor.setDaemon(true);
                smoothProcessor.setName("SmoothProcessor");
                smoothProcessor.start();
                smoothContext3.processorThread = smoothProcessor;
            }
        }
    }

    public final void connectServer(AddressInfo addressInfo) {
        Log2.debug("connectServer, addInfo: " + addressInfo, "RtspClient", new Throwable("For test"));
        // The returned TcpPort becomes connection, and a ConnectionStatusHandler built on this
        // client receives its status events.
        this.connection = org.slf4j.helpers.g_2.C0(addressInfo.host, addressInfo.port, new ConnectionStatusHandler(this));
    }

    public final void onCommunicationDisConnected() {
        Log2 log2 = Log2.INSTANCE;
        Log2.debugDefault(log2, "onCommunicationDisConnected, communication " + this.connection, "RtspClient", 4);
        // Teardown runs in order: smoothing thread, parser, task, socket. The handler is then told
        // FALSE and null only after all of them are cleared.
        SmoothContext smoothContext = this.smoothContext;
        if (!(smoothContext == null || smoothContext.processorThread == null)) {
            Thread thread = smoothContext.processorThread;
            if (thread != null) {
                thread.interrupt();
            }
            smoothContext.processorThread = null;
        }
        this.smoothContext = null;
        AndroidRtpParser androidRtpParser = this.rtpParser;
        if (androidRtpParser != null) {
            androidRtpParser.release();
        }
        this.rtpParser = null;
        RtspClient2 rtspClient2 = this.task;
        if (rtspClient2 != null) {
            rtspClient2.release();
        }
        this.task = null;
        TcpPort tcpPort = this.connection;
        if (tcpPort != null) {
            tcpPort.close();
        }
        this.connection = null;
        Function2 twoArgCallback = this.handler;
        if (twoArgCallback != null) {
            twoArgCallback.invoke(Boolean.FALSE, null);
        }
        Log2.debugDefault(log2, "onCommunicationDisConnected, needReconnect " + this.needReconnect, "RtspClient", 4);
        if (this.needReconnect) {
            startReconnect();
        }
    }

    @Override
    public final void release() {
        Log2.debugDefault(Log2.INSTANCE, "release", "RtspClient", 4);
        // Same teardown as a disconnect, except the handler is not called, the parser is released
        // after the socket closes, and scope is cancelled last.
        SmoothContext smoothContext = this.smoothContext;
        if (!(smoothContext == null || smoothContext.processorThread == null)) {
            Thread thread = smoothContext.processorThread;
            if (thread != null) {
                thread.interrupt();
            }
            smoothContext.processorThread = null;
        }
        this.smoothContext = null;
        RtspClient2 rtspClient2 = this.task;
        if (rtspClient2 != null) {
            rtspClient2.release();
        }
        this.task = null;
        TcpPort tcpPort = this.connection;
        if (tcpPort != null) {
            tcpPort.close();
        }
        this.connection = null;
        AndroidRtpParser androidRtpParser = this.rtpParser;
        if (androidRtpParser != null) {
            androidRtpParser.release();
        }
        this.rtpParser = null;
        // Cancelling the scope cancels a pending reconnectJob, and a job later launched in it with
        // default start does not run its body.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    public final void startReconnect() {
        Log2 log2 = Log2.INSTANCE;
        Log2.debugDefault(log2, "startReconnect, addressInfo: " + this.addressInfo, "RtspClient", 4);
        // Does nothing when the address failed to parse.
        if (this.addressInfo != null) {
            Job previousJob = this.reconnectJob;
            // An earlier attempt that is still active is cancelled first, so attempts do not pile
            // up.
            if (previousJob != null && previousJob.isActive()) {
                Job activeJob = this.reconnectJob;
                if (activeJob != null) {
                    activeJob.cancel(null);
                }
            }
            // The attempt runs as a DelayedActionJob built on this client, in the IO scope.
            this.reconnectJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedActionJob(this).run(continuation));
        }
    }
}
