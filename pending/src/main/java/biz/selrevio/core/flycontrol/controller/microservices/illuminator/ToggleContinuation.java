/*
 * Continuation for IlluminatorController.toggle: each resume stores the result, sets the sign bit
 * of label and calls toggle again, handing over this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class ToggleContinuation extends BaseContinuation {
    int label;
    Object result;

    final IlluminatorController this$0;

    public ToggleContinuation(IlluminatorController controller, Continuation completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toggle(false, this);
    }
}
