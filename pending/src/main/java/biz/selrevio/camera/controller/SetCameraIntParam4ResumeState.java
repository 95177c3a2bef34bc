/*
 * Holds a suspended setCameraIntParam4Async call: the controller, one object slot, one int slot,
 * the label and the last result. When resumed, invokeSuspend stores the result and calls
 * setCameraIntParam4Async again with itself as the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraIntParam4Async 挂起调用的续体状态
     */
    public final  class SetCameraIntParam4ResumeState extends BaseContinuation
    {

        final /* synthetic */ BaseCameraController controller;
        Object objectLocal0;

        int intLocal0;

        int label;

        Object result;


        public SetCameraIntParam4ResumeState(BaseCameraController controller, Continuation continuation)
        {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj)
        {
            this.result = obj;
            // Only the top bit is added to label; the value returned below may be
            // COROUTINE_SUSPENDED.
            this.label |= 0x80000000;
            return BaseCameraController.setCameraIntParam4Async(this.controller, null, 0, this);
        }
    }
