/*
 * Holds a suspended setCameraBoolParamAsync call, which needs no saved locals here: only the
 * controller, the label and the last result. On resumption it stores the result and calls the
 * method again with itself as the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraBoolParamAsync 挂起调用的续体状态
     */
    public final  class SetCameraBoolParamResumeState extends BaseContinuation {

        final /* synthetic */ BaseCameraController controller;

        int label;

        Object result;


        public SetCameraBoolParamResumeState(BaseCameraController controller, Continuation continuation)
        {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj)
        {
            this.result = obj;
            // 0x80000000 is the top bit only, so the OR leaves the rest of label unchanged.
            this.label |= 0x80000000;
            return BaseCameraController.setCameraBoolParamAsync(this.controller, false, this);
        }
    }
