package biz.selrevio.core.flycontrol.controller.microservices.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Written for the rebuild (missing from the first commit): the job FlyController launches in the camera's scope on
 * connect. It runs the first commit's pollCameraInfo (CameraInfoPoller.kt). The second constructor argument is the
 * compiled lambda's continuation slot and is not used.
 */
public final class CameraInfoPoller implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CameraController camera;

    public CameraInfoPoller(CameraController camera, Continuation<?> completion) {
        this.camera = camera;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return CameraInfoPollerKt.pollCameraInfo(scope, camera, continuation);
    }
}
