/*
 * Holds a suspended scaleCoordinates call: the controller, one object slot, four int slots, the
 * label and the last result. When resumed it records the result and calls scaleCoordinates again
 * with itself as the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * scaleCoordinates 挂起调用的续体状态
 */
public final class QuadIntResumeState extends BaseContinuation {
    final /* synthetic */ BaseCameraController controller;
    Object objectLocal0;
    int intLocal0;
    int intLocal1;
    int intLocal2;
    int intLocal3;

    int label;
    Object result;

    public QuadIntResumeState(BaseCameraController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its lower bits; the call below returns
        // whatever scaleCoordinates returns, possibly COROUTINE_SUSPENDED.
        this.label |= Integer.MIN_VALUE;
        return BaseCameraController.scaleCoordinates(this.controller, 0, 0, 0, 0, this);
    }
}
