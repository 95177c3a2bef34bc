/*
 * Represents one camera link: it keeps that camera's stream client, decoder and pusher, and
 * publishes connection, pusher, frame-size and item state through Kotlin state flows, most with a
 * read-only view beside them. The constructor does all the setup in one coroutine scope on the
 * default dispatcher. It picks a file API for SIYI cameras and builds a stream controller when a
 * SIYI camera has a control URL. It launches a stream starter on the IO dispatcher for RTSP URLs
 * and a state collector for every connection. closeStream tears down the RTSP client's parts, and
 * stopPusher stops pushing and marks the pusher inactive.
 */
package biz.selrevio.camera;

import address.CameraAddressUtils;
import app.camera.Manufacturer;
import app.camera.StreamType;
import app.log.Log2;
import app.video.decoder.BaseVideoDecoder;
import app.video.decoder.VideoConfig;
import biz.selrevio.camera.controller.CameraStreamController;
import biz.selrevio.camera.controller.FrameSize;
import biz.selrevio.camera.file.manufacture.CameraFileApi;
import biz.selrevio.client.camera.AltBaseCameraClient;
import biz.selrevio.client.camera.manufacturer.siyi.CameraUploadClient;
import biz.selrevio.port.TcpPort;
import biz.selrevio.protocol.rtsp.RtspClient;
import biz.selrevio.protocol.rtsp.RtspClient2;
import biz.selrevio.protocol.rtsp.SmoothContext;
import biz.selrevio.protocol.streampusher.AndroidStreamPusherHolder;
import kotlin.jvm.functions.Function1;
import biz.selrevio.protocol.rtsp.rtp.RtpDepacketizer;
import biz.selrevio.protocol.streampusher.AndroidStreamPusher;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 单个云台 / 相机连接
 */
public final class CameraConnection {
    public long timestamp;
    public int lostCount;
    public AltBaseCameraClient client;
    public BaseVideoDecoder decoder;
    public Object pauseLock;
    public VideoConfig pusherOptions;
    public CameraUploadClient uploadClient;
    public AndroidStreamPusher pusher;
    public Function1 callback;
    public final String streamUrl;
    public final StreamType streamType;
    public final String controlUrl;
    public final Manufacturer manufacturer;
    public final int modelId;
    public final boolean enabled;
    /**
     * Uses the default dispatcher and is handed to the stream controller and to both coroutines
     * launched in the constructor.
     */
    public final CoroutineScope scope;
    /**
     * Connection and pusher state both start as ConnectionState(), not connected with no error;
     * connectionState and pusherState are read-only views of them made with asStateFlow.
     */
    public final MutableStateFlow connectionStateFlow;
    public final StateFlow connectionState;
    public final MutableStateFlow pusherStateFlow;
    public final StateFlow pusherState;
    public final MutableStateFlow frameSizeFlow;
    public final StateFlow frameSize;
    public final kotlin.Lazy deviceInfoLazy;
    public final CameraFileApi fileManager;
    public final MutableStateFlow pusherActiveFlow;
    public final StateFlow pusherActive;
    public VideoFrameInfo frameInfo;
    public final MutableStateFlow firstNullableFlow;
    public final MutableStateFlow secondNullableFlow;
    public final MutableStateFlow itemsFlow;
    /**
     * The same flow as itemsFlow (the pusher options of the camera's streams), under the name
     * CameraStreamUpdater writes it.
     */
    public final MutableStateFlow itemsState;
    public final ConcurrentHashMap<String, AndroidStreamPusherHolder> listeners;
    public RecordingSession controlSession;
    public CameraStreamController controller;
    public final HashSet seenIds;
    /** Camera events of this connection go here; the repository sets it only when camera events are enabled. */
    public Function1 eventListener;

    public CameraConnection(String streamUrl, StreamType streamType, String controlUrl, Manufacturer manufacturer,
            String fileApiUrl, int modelId, boolean enabled) {
        this.streamUrl = streamUrl;
        this.streamType = streamType;
        this.controlUrl = controlUrl;
        this.manufacturer = manufacturer;
        this.modelId = modelId;
        this.enabled = enabled;
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        connectionStateFlow = StateFlowKt.MutableStateFlow(new ConnectionState());
        connectionState = FlowKt.asStateFlow(connectionStateFlow);
        pusherStateFlow = StateFlowKt.MutableStateFlow(new ConnectionState());
        pusherState = FlowKt.asStateFlow(pusherStateFlow);
        frameSizeFlow = StateFlowKt.MutableStateFlow(new FrameSize(0, 0));
        frameSize = FlowKt.asStateFlow(frameSizeFlow);
        // Built on the first getDeviceInfo call from the final fields set just above, so every
        // later call returns that same snapshot.
        deviceInfoLazy = kotlin.LazyKt.lazy(() -> new CameraConnectionDeviceInfo(this.streamUrl, this.streamType, this.controlUrl, this.manufacturer, this.modelId));
        CameraFileApi api;
        switch (manufacturer) {
            case SIYI:
                if (fileApiUrl == null) {
                    // 未指定文件接口地址时，使用控制地址的主机和 82 端口
                    CameraAddressUtils.Endpoint endpoint = CameraAddressUtils.parseAddress(controlUrl);
                    if (endpoint != null) {
                        api = new CameraFileApi(new StringBuilder("http://")
                                .append(endpoint.host).append(":82/").toString());
                        break;
                    }
                    // A control address that parseAddress cannot read leaves this connection
                    // without a file API instead of failing the constructor.
                    api = null;
                    break;
                }
                api = new CameraFileApi(fileApiUrl);
                break;
            default:
                api = null;
                break;
        }
        this.fileManager = api;
        pusherActiveFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        pusherActive = FlowKt.asStateFlow(pusherActiveFlow);
        frameInfo = new VideoFrameInfo(0, 0, 0, 0L);
        firstNullableFlow = StateFlowKt.MutableStateFlow(null);
        secondNullableFlow = StateFlowKt.MutableStateFlow(null);
        itemsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        itemsState = itemsFlow;
        listeners = new ConcurrentHashMap<>();
        // controlUrl must be non-null because its length is read; an empty one skips the
        // controller even for a SIYI camera.
        if (controlUrl.length() > 0 && manufacturer == Manufacturer.SIYI) {
            Log2 log = Log2.INSTANCE;
            Log2.debugDefault(log, "SIYI camera controller init " + this, null, 6);
            Log2.debugDefault(log, "controlUrl:".concat(controlUrl), "CameraConnection", 4);
            // The controller gets this connection's scope and a ConnectionStateUpdater built on
            // this object, so the connection is handed out before its constructor has finished.
            controller = new CameraStreamController(controlUrl, streamType, scope, modelId,
                    new ConnectionStateUpdater(this), InitFailureLogger.INSTANCE);
        }
        if (StringsKt.startsWith(streamUrl, "rtsp", false)) {
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new StreamStarter(this).invoke(s, c));
        }
        // The state collector is launched for every connection, whatever the stream URL, in the
        // scope's own default context.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CameraStateCollector(this).invoke(s, c));
        seenIds = new HashSet<>();
    }

    /**
     * The control link's state (connected, error) as a typed flow: pusherState, which the controller's callback
     * (ConnectionStateUpdater) writes once the firmware is read; the home's camera cards read the firmware on it.
     */
    @SuppressWarnings("unchecked")
    public final StateFlow<ConnectionState> getStatusFlow() {
        return pusherState;
    }

    public final CameraConnectionDeviceInfo getDeviceInfo() {
        return (CameraConnectionDeviceInfo) deviceInfoLazy.getValue();
    }

    public final void closeStream() {
        // Whenever client is set it must be an RtspClient, or the cast below throws
        // ClassCastException; with no client, nothing happens.
        AltBaseCameraClient streamClient = client;
        if (streamClient != null) {
            RtspClient rtspClient = (RtspClient) streamClient;
            Log2.debugDefault(Log2.INSTANCE, "closeStream", "RtspClient", 4);
            // The processor thread is interrupted first, then the session, TCP port and
            // depacketizer are released in that order. Each field is nulled after its release, so
            // a repeated call skips parts already gone, while client itself stays assigned.
            SmoothContext smoothContext = rtspClient.smoothContext;
            if (smoothContext != null) {
                Thread thread = smoothContext.processorThread;
                if (thread != null) {
                    thread.interrupt();
                }
                smoothContext.processorThread = null;
            }
            rtspClient.smoothContext = null;
            RtspClient2 session = rtspClient.task;
            if (session != null) {
                session.release();
            }
            rtspClient.task = null;
            TcpPort port = rtspClient.connection;
            if (port != null) {
                port.close();
            }
            rtspClient.connection = null;
            RtpDepacketizer depacketizer = rtspClient.rtpParser;
            if (depacketizer != null) {
                depacketizer.release();
            }
            rtspClient.rtpParser = null;
        }
    }

    public final void stopPusher() {
        // The field is read once into a local, so the null check and the stopStream call act on
        // the same object even if the field changes in between.
        AndroidStreamPusher pusher = this.pusher;
        if (pusher != null) {
            pusher.stopStream();
        }
        // 将推流状态置为 false
        MutableStateFlow flow;
        Object expected;
        // The compare-and-set loop retries whenever another thread changes the value between the
        // read and the set, and always ends with false, whatever the earlier value was.
        do {
            flow = pusherActiveFlow;
            expected = flow.getValue();
        } while (!flow.compareAndSet(expected, Boolean.FALSE));
        // Clearing the field means the next push needs a new pusher; a second stopPusher call only
        // sets the flag to false again.
        this.pusher = null;
    }
}
