/*
 * Saves the state of a suspended ActivationController.deactivate call, and when resumed stores the
 * delivered value and re-enters deactivate with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.activation;

import continuations.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class ConfirmContinuation extends ContinuationBase {
    final ActivationController controller;
    int label;
    Object result;

    public ConfirmContinuation(ActivationController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the resume point in the low bits, which marks this frame as
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.controller.deactivate(this);
    }
}
