/*
 * Resumes a suspended CommandController.armDisarm call by re-entering it with both boolean
 * arguments false and this object, which holds label and the delivered result.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.armDisarm.
 */
public final class TwoFlagCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public TwoFlagCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 2 becomes -2147483646 and keeps 2 in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.controller.armDisarm(false, false, this);
    }
}
