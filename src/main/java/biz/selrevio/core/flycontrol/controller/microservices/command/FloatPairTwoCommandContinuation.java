/*
 * Once a value is delivered, this resumes a suspended CommandController.takeoff call by passing
 * this object back into takeoff, with both float arguments at 0.0f.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.takeoff.
 */
public final class FloatPairTwoCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public FloatPairTwoCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE can be repeated without change: a label that is already
        // flagged stays the same, and a label of 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.controller.takeoff(0.0f, 0.0f, this);
    }
}
