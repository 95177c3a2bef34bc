/*
 * Resumes a suspended CommandController.setMessageIntervals call. Besides label and result, it
 * holds two object slots that persist across each suspension of that call.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.setMessageIntervals.
 */
public final class IndexedCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    // Locals saved across suspension points
    Object savedFirst;
    Object savedSecond;
    int label;

    public IndexedCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes. A label of 2 reads -2147483646 afterwards, and masking it with
        // Integer.MAX_VALUE gives 2 back.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setMessageIntervals(0, this);
    }
}
