/*
 * Holds a suspended setCameraParamAsync call: the controller, two object slots, the label and the
 * last result. On resumption it records the result and calls setCameraParamAsync again with itself
 * as the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraParamAsync 挂起调用的续体状态
     */
    public final  class SetCameraParamResumeState extends BaseContinuation{

        final /* synthetic */ BaseCameraController controller;
        Object objectLocal0;

        Object objectLocal1;
        int label;

        Object result;

        public SetCameraParamResumeState(BaseCameraController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Integer.MIN_VALUE is 0x80000000, so only the top bit of label changes; the call's
            // result, possibly COROUTINE_SUSPENDED, goes straight back.
            this.label |= Integer.MIN_VALUE;
            return BaseCameraController.setCameraParamAsync(this.controller, null, null, this);
        }
    }
