/*
 * Holds a suspended setCameraIntParam3Async call: the controller, one object slot, one int slot,
 * the label and the last result. Its package-private fields let BaseCameraController keep values
 * across a suspension and read them when resumed.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraIntParam3Async 挂起调用的续体状态
     */
    public final  class SetCameraIntParam3ResumeState extends BaseContinuation {

        final /* synthetic */ BaseCameraController controller;
        Object objectLocal0;

        int intLocal0;

        int label;

        Object result;


        public SetCameraIntParam3ResumeState(BaseCameraController controller,Continuation continuation)
        {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj)
        {
            this.result = obj;
            // ORs in 0x80000000, the top bit alone, so the other bits of label are unchanged.
            this.label |= 0x80000000;
            return BaseCameraController.setCameraIntParam3Async(this.controller, null, 0, this);
        }
    }
