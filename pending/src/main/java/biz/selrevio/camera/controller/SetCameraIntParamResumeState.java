/*
 * Holds a suspended setCameraIntParamAsync call: the controller, one object slot, one int slot,
 * the label and the last result. Resuming saves the result and calls the method again, handing
 * over this same state object.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraIntParamAsync 挂起调用的续体状态
     */
    public final  class SetCameraIntParamResumeState extends BaseContinuation {

        final /* synthetic */ BaseCameraController controller;
        Object objectLocal0;

        int intLocal0;

        int label;

        Object result;


        public SetCameraIntParamResumeState(BaseCameraController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the sign bit of label without touching its lower bits, then returns what the
            // re-entered call returns.
            this.label |= Integer.MIN_VALUE;
            return BaseCameraController.setCameraIntParamAsync(this.controller, null, 0, this);
        }
    }
