/*
 * Holds a suspended getStreamBitrateAsync call: the controller, two object slots, the label and
 * the last result. Its package-private fields let BaseCameraController keep values while suspended
 * and read them on resumption.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

    /**
     * getStreamBitrateAsync 挂起调用的续体状态
     */
    public final  class StreamBitrateResumeState extends BaseContinuation {

        final /* synthetic */ BaseCameraController controller;

        Object objectLocal0;

        Object objectLocal1;

        int label;

        Object result;


        public StreamBitrateResumeState(BaseCameraController controller,Continuation continuation)
        {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object obj)
        {
            this.result = obj;
            // The OR adds the top bit alone and keeps the lower bits of label; the re-entered
            // call's return value is passed back unchanged.
            this.label |= 0x80000000;
            return BaseCameraController.getStreamBitrateAsync(this.controller, null, 0, this);
        }
    }
