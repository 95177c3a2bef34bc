/*
 * Holds a suspended setCameraEnumParam2Async call: the controller, two object slots, the label and
 * the last result. Because the fields are package-private, BaseCameraController can fill and read
 * them before and after a suspension.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraEnumParam2Async 挂起调用的续体状态
     */
    public final  class SetCameraEnumParam2ResumeState extends BaseContinuation{

        final /* synthetic */ BaseCameraController controller;

        Object objectLocal0;

        Object objectLocal1;

        int label;

        Object result;


        public SetCameraEnumParam2ResumeState(BaseCameraController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // ORs in the sign bit without touching the lower bits; the call below returns its own
            // result as is, including COROUTINE_SUSPENDED.
            this.label |= Integer.MIN_VALUE;
            return BaseCameraController.setCameraEnumParam2Async(this.controller, null, null, this);
        }
    }
