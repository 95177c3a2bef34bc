/*
 * Resumes a suspended CommandController.setMessageInterval call by re-entering that method with
 * this object, which holds the call's progress in label and result.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.setMessageInterval.
 */
public final class IntPairCommandContinuation extends BaseContinuation {
    final CommandController controller;
    Object result;
    int label;

    public IntPairCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes -2147483646; the flag
        // marks this entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setMessageInterval(0, 0, this);
    }
}
