/*
 * Holds a suspended setCameraIntParam2Async call: the controller, one object slot, one int slot,
 * the label and the last result. On resumption it records the result and calls the method again
 * with itself as the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraIntParam2Async 挂起调用的续体状态
     */
    public final  class SetCameraIntParam2ResumeState extends BaseContinuation {
        final /* synthetic */ BaseCameraController controller;
        Object objectLocal0;

        int intLocal0;

        int label;

        Object result;


        public SetCameraIntParam2ResumeState(BaseCameraController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Integer.MIN_VALUE has only the top bit set, so label keeps its lower bits; the
            // call's result, possibly COROUTINE_SUSPENDED, is returned unchanged.
            this.label |= Integer.MIN_VALUE;
            return BaseCameraController.setCameraIntParam2Async(this.controller, null, 0, this);
        }
    }
