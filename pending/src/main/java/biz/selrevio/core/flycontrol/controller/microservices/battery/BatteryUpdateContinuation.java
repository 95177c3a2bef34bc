/*
 * Saves the state of a suspended BatteryController.sendBatteryCommand call, and when resumed
 * stores the delivered value and re-enters that method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery;

import continuations.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class BatteryUpdateContinuation extends ContinuationBase {
    final BatteryController controller;
    int label;
    Object result;

    public BatteryUpdateContinuation(BatteryController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the resume point in the low bits, which marks this frame as
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.controller.sendBatteryCommand(this);
    }
}
