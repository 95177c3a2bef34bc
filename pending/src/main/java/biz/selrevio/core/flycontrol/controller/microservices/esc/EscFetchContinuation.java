/*
 * Holds the paused state of EscController.upgradeFirmware: the last resumed result, a label, one
 * spilled object and the controller. Resuming calls that method again with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EscFetchContinuation extends BaseContinuation {
    Object result;
    int label;
    Object spilled;
    final EscController controller;


    public EscFetchContinuation(EscController esc, Continuation withCallback) {
        super(withCallback);
        this.controller = esc;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and leaves the other label bits as they were.
        this.label |= Integer.MIN_VALUE;
        return EscController.upgradeFirmware(this.controller, this);
    }
}
