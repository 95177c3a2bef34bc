/*
 * Resumes a suspended CommandController.setPreflightCalibration call. The seven value arguments go
 * in as null, and this object supplies the saved label and the delivered result.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.setPreflightCalibration.
 */
public final class SevenArgCommandContinuation extends BaseContinuation {
    final CommandController controller;
    Object result;
    int label;

    public SevenArgCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the suspension point in the low bits, so a label of 1 turns into
        // -2147483647 with the top bit set.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setPreflightCalibration(null, null, null, null, null, null, null, this);
    }
}
