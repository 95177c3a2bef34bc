/*
 * Holds a suspended setCameraEnumParamAsync call: the controller, two object slots, the label and
 * the last result. Resuming stores the incoming result and re-enters the method with this object,
 * so its package-private fields are reused.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * setCameraEnumParamAsync 挂起调用的续体状态
     */
    public final  class SetCameraEnumParamResumeState extends BaseContinuation {

        final /* synthetic */ BaseCameraController controller;

        Object objectLocal0;

        Object objectLocal1;

        int label;

        Object result;


        public SetCameraEnumParamResumeState(BaseCameraController controller, Continuation continuation)
        {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the top bit of label and keeps the lower bits; the return value of the
            // re-entered call, possibly COROUTINE_SUSPENDED, is passed straight back.
            this.label |= Integer.MIN_VALUE;
            return BaseCameraController.setCameraEnumParamAsync(this.controller, null,null, this);
        }
    }
