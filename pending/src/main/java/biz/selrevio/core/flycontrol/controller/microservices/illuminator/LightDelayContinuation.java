/*
 * Continuation for IlluminatorController.delay: each resume records the incoming result, sets the
 * sign bit of label and re-enters delay with this object as its continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class LightDelayContinuation extends BaseContinuation {
    int label;
    Object result;

    final IlluminatorController this$0;

    public LightDelayContinuation(IlluminatorController controller, Continuation completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.delay(0, this);
    }
}
