/*
 * Resumes a suspended CommandController.runWrappedCommand call, which takes no value arguments, so
 * this object alone carries the saved state back in.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.runWrappedCommand.
 */
public final class WrappedCommandContinuation extends BaseContinuation {
    final CommandController controller;
    Object result;
    int label;

    public WrappedCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        // The value or failure delivered on resume is stored before re-entry, so it is in place
        // when runWrappedCommand runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.runWrappedCommand(this);
    }
}
