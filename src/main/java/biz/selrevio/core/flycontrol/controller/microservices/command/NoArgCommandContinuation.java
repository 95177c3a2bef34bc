/*
 * Resumes a suspended CommandController.resetCameraTriggerDistance call, which takes only a
 * continuation, so this object carries all of its saved state.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.resetCameraTriggerDistance.
 */
public final class NoArgCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public NoArgCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set after result is stored, so both are in place before the method is
        // entered again; for example, a label of 2 turns into -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.controller.resetCameraTriggerDistance(this);
    }
}
