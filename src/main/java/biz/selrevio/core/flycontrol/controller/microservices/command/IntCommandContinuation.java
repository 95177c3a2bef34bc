/*
 * Resumes a suspended CommandController.setPx4Mode call. invokeSuspend stores the delivered value,
 * flags label and re-enters setPx4Mode with both int arguments at 0 and this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.setPx4Mode.
 */
public final class IntCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public IntCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 becomes -2147483647, which keeps 1 in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setPx4Mode(0, 0, this);
    }
}
