/*
 * Resumes a suspended CommandController.mountControl call. The continuation passed to super is
 * kept as the completion that receives mountControl's final result.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.mountControl.
 */
public final class FloatPairCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public FloatPairCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the top bit set, a label of 3 becomes -2147483645, while its low bits still name
        // the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.controller.mountControl(0.0f, 0.0f, this);
    }
}
