/*
 * Saves the state of a suspended BatteryController.setCellCount call, including one int and one
 * object kept across the suspension, and re-enters setCellCount with itself when resumed.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery;

import continuations.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class BatteryCheckContinuation extends ContinuationBase {
    final BatteryController controller;
    int intSpill0;
    int label;
    Object objSpill0;
    Object result;

    public BatteryCheckContinuation(BatteryController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the resume point in the low bits, which marks this frame as
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setCellCount(0, this);
    }
}
