/*
 * Holds a suspended getStreamSizeAsync call: the controller, two object slots, the label and the
 * last result. Resuming stores the result and calls getStreamSizeAsync again with this object as
 * the continuation.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * getStreamSizeAsync 挂起调用的续体状态
     */
    public final  class StreamSizeResumeState extends BaseContinuation{

        final /* synthetic */ BaseCameraController controller;

        Object objectLocal0;

        Object objectLocal1;

        int label;

        Object result;



        public StreamSizeResumeState(BaseCameraController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;


        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets only the sign bit of label and keeps the rest; the value returned below may be
            // COROUTINE_SUSPENDED.
            this.label |= Integer.MIN_VALUE;
            return BaseCameraController.getStreamSizeAsync(this.controller, null, 0, 0, this);
        }
    }
