/*
 * Sets up the stream control side of a camera and sends work-mode requests to it. The constructor
 * decides from the camera model number whether the client uses the common protocol, then creates a
 * StreamControlClient. It registers this controller as that client's config and, if a protocol
 * wrapper already exists, as its parser's listener. setWorkMode clears entries in streamResults
 * and sends the two mode ordinals. It then suspends on a new workModeResult deferred until the
 * camera's answer completes it.
 */
package biz.selrevio.camera.controller;

import java.util.Map;

import kotlinx.coroutines.Job;
import app.camera.CameraFrameType;
import app.camera.StreamType;
import app.log.Log2;
import biz.selrevio.camera.ConnectionStateUpdater;
import biz.selrevio.camera.InitFailureLogger;
import biz.selrevio.client.camera.BaseCameraClient;
import biz.selrevio.client.camera.manufacturer.siyi.StreamControlClient;
import biz.selrevio.protocol.camera.siyi.CameraModel;
import biz.selrevio.protocol.camera.siyi.CameraProtocolBase;
import biz.selrevio.protocol.camera.siyi.SIYICameraControl;
import biz.selrevio.protocolwrer.ProtocolWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * 相机数据流控制器
 */
public final class CameraStreamController extends BaseCameraController {

    public Job job;

    /**
     * Set once in the constructor from initialCallback, and typed as a function of a Boolean and a
     * String.
     */
    public final Function2<Boolean, String, Unit> initialListener;

    /**
     * Set once in the constructor from actionListener, with the same Boolean and String shape as
     * initialListener.
     */
    public final Function2<Boolean, String, Unit> listener;


    /**
     * 用于从URL构造流客户端
     */
    public CameraStreamController(String url, StreamType streamType, CoroutineScope clientCoroutineContext,
                                  int model, ConnectionStateUpdater actionListener, InitFailureLogger initialCallback) {
        super(streamType,clientCoroutineContext);

        listener = actionListener;
        initialListener = initialCallback;

        // Only the eight models listed below set this to true; any other model number, unknown
        // ones included, leaves it false.
        boolean isUseCommonProtocol = false;
            if  (model == CameraModel.MT11.getValue() || model == CameraModel.ZT_AD.getValue()
                    || model == CameraModel.ZT_3.getValue()|| model == CameraModel.VIRTUAL_A9.getValue()
                    || model == CameraModel.ZT_NIGHT.getValue()|| model == CameraModel.E900_PRO_4K_FPV.getValue()
                    || model == CameraModel.E620_4K_FPV.getValue()|| model == CameraModel.SUPER_MINI.getValue()) {
                isUseCommonProtocol = true;
            }
        Log2.debugDefault(Log2.INSTANCE, "useCommonProtocol:" + isUseCommonProtocol + ", model:" + model, null, 6);
        // The ControlConnectionCallback is given this controller and the same streamType that the
        // client gets.
        client = new StreamControlClient(streamType, isUseCommonProtocol,url,
                new ControlConnectionCallback(this, streamType));
        BaseCameraClient controlClient = getControlClient();
        // Kept before the protocol is read: each (re)connect's new parser takes its listener from config.
        controlClient.config = this;
        // protocolWrer may still be null at this point. The cast inside the if assumes the wrapper
        // and its parser are of the concrete types named there; any other type would throw
        // ClassCastException.
        ProtocolWrapper protocol = controlClient.protocolWrer;
        // 协议未就绪时先暂存监听，就绪后再注册
        if (protocol != null) {
            ((CameraProtocolBase) ((SIYICameraControl) protocol).parser).setListener(this);
        }
    }


    /**
     * 下发工作模式并挂起等待结果
     */
    public final Object setWorkMode(CameraFrameType workMode, CameraFrameType subWorkMode, Continuation continuation) {
        // For five models (ZT_AD, ZT_3, MT11, ZT_NIGHT, SUPER_MINI) the Record entry of
        // streamResults is set to null as well as this controller's own stream entry. These five
        // are a subset of the common-protocol models chosen in the constructor.
        int model = cameraInfo.model;
        int value = CameraModel.ZT_AD.getValue();
        Map map = streamResults;
        if (model == value || cameraInfo.model == CameraModel.ZT_3.getValue()
                || cameraInfo.model == CameraModel.MT11.getValue()
                || cameraInfo.model == CameraModel.ZT_NIGHT.getValue()
                || cameraInfo.model == CameraModel.SUPER_MINI.getValue()) {
            map.put(StreamType.Record, null);
        }
        BaseCameraClient controlClient = getControlClient();
        ProtocolWrapper protocol = controlClient.protocolWrer;
        // The deferred is made before anything is sent, so it already exists when the answer
        // arrives.
        workModeResult = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((Job) null);
        // With no protocol wrapper nothing is sent, yet the method still awaits the new deferred
        // below.
        if (protocol != null) {
            SIYICameraControl control = (SIYICameraControl) protocol;
            // The values sent are the ordinals of workMode and subWorkMode, so reordering the
            // CameraFrameType constants changes what the camera receives.
            control.sendProtocol(control.resolveProtocol().withSize(workMode.ordinal(), subWorkMode.ordinal()));
        }
        // Clears the entry for this controller's own streamType; for the five models above, the
        // Record entry was already cleared.
        map.put(streamType, null);
        // workModeResult (which the camera's work-mode answer completes) is overwritten on every call, so only the
        // latest request is tracked. The returned value may be COROUTINE_SUSPENDED.
        Object outcome = workModeResult.await(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }


}
