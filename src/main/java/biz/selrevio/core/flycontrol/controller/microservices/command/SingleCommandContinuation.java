/*
 * Resumes a suspended CommandController.startMagCalibration call. The continuation given to super
 * is the completion that receives the method's final result.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspend call CommandController.startMagCalibration.
 */
public final class SingleCommandContinuation extends ContinuationImpl {
    final CommandController controller;
    Object result;
    int label;

    public SingleCommandContinuation(CommandController commandController, Continuation continuation) {
        super(continuation);
        this.controller = commandController;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The delivered value is stored before the flag is set, so both are in place when
        // startMagCalibration runs again; for example, a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.controller.startMagCalibration(this);
    }
}
