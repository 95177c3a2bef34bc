/*
 * Continuation for IlluminatorController.applyPattern with two object slots, savedFirst and
 * savedSecond, that this class never reads. Resuming it stores the result and re-enters
 * applyPattern, passing this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class LightPatternContinuation extends BaseContinuation {
    int label;
    Object result;
    Object savedFirst;
    Object savedSecond;

    final IlluminatorController this$0;

    public LightPatternContinuation(IlluminatorController controller, Continuation completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyPattern(null, this);
    }
}
