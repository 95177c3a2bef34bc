/*
 * Holds a suspended getCodecStreamResult call between suspension and resumption: the controller it
 * runs on, two object slots, the label and the last result. The fields are package-private, so
 * BaseCameraController in this package can read and write them.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * getCodecStreamResult 挂起调用的续体状态
     */
    public final  class CodecStreamResultResumeState extends BaseContinuation {
        final /* synthetic */ BaseCameraController controller;
        Object objectLocal0;
        Object objectLocal1;
        int label;
        Object result;


        public CodecStreamResultResumeState(BaseCameraController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Only the top bit is set here (Integer.MIN_VALUE is 0x80000000); the lower bits of
            // label stay as they were.
            this.label |= Integer.MIN_VALUE;
            // Re-enters the method with this object as its continuation and passes back its return
            // value, which may be COROUTINE_SUSPENDED.
            return BaseCameraController.getCodecStreamResult(this.controller, null, null, this);
        }
    }
