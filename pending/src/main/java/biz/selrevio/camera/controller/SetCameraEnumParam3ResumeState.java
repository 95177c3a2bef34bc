/*
 * Holds a suspended setCameraEnumParam3Async call: the controller, two object slots, the label and
 * the last result. On resumption invokeSuspend saves the result and calls the method again,
 * passing this object as the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraEnumParam3Async 挂起调用的续体状态
     */
    public final  class SetCameraEnumParam3ResumeState extends BaseContinuation {


        final /* synthetic */ BaseCameraController controller;

        Object objectLocal0;

        Object objectLocal1;

        int label;

        Object result;


        public SetCameraEnumParam3ResumeState(BaseCameraController controller, Continuation continuation)
        {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj)
        {
            this.result = obj;
            // 0x80000000 equals Integer.MIN_VALUE; only that bit is added to label, and the other
            // bits are kept.
            this.label |= 0x80000000;
            return BaseCameraController.setCameraEnumParam3Async(this.controller, null, null, this);
        }
    }
