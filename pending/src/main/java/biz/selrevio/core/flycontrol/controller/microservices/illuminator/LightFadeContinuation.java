/*
 * Continuation for IlluminatorController.fade that also carries a float, an object and a boolean
 * slot, which this class itself never reads. Resuming it saves the result, sets label's sign bit
 * and calls fade again with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class LightFadeContinuation extends BaseContinuation {
    int label;
    Object result;

    float savedFloat;
    Object savedObject;
    boolean savedBoolean;

    final IlluminatorController this$0;

    public LightFadeContinuation(IlluminatorController controller, Continuation completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fade(0.0F, 0.0F, this);
    }
}
