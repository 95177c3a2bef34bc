/*
 * Resumes a suspended CommandController.setFlightMode call. Its one object argument goes in as
 * null, and the saved label and result travel on this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.setFlightMode.
 */
public final class SingleArgCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public SingleArgCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 becomes -2147483647, and applying the OR again leaves it unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setFlightMode(null, this);
    }
}
