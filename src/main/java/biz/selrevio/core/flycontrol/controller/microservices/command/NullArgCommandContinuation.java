/*
 * Resumes a suspended CommandController.setAccelCalPosition call, passing null for its one value
 * argument and this object as the continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.setAccelCalPosition.
 */
public final class NullArgCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public NullArgCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low 31 bits keep the suspension point, so a label of 4 becomes -2147483644 with the
        // sign bit set.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setAccelCalPosition(null, this);
    }
}
