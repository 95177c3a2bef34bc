/*
 * Carries the resume state for EscController.setMessageInterval: the resumed result, a label and
 * the controller. Resuming calls that method again, passing 0 and this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EscPollContinuation extends BaseContinuation {
    Object result;
    int label;
    final EscController controller;

    public EscPollContinuation(EscController esc, Continuation withCallback) {
        super(withCallback);
        this.controller = esc;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EscController.setMessageInterval(this.controller, 0, this);
    }
}
