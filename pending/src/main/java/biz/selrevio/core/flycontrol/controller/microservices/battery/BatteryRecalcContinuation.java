/*
 * Saves the state of a suspended BatteryController.checkThresholds call, with two float, one int
 * and four object slots kept across the suspension, and re-enters checkThresholds with itself when
 * resumed.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery;

import continuations.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class BatteryRecalcContinuation extends ContinuationBase {
    final BatteryController controller;
    float floatSpill0;
    float floatSpill1;
    int intSpill0;
    int label;
    Object objSpill0;
    Object objSpill1;
    Object objSpill2;
    Object objSpill3;
    Object result;

    public BatteryRecalcContinuation(BatteryController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the resume point in the low bits, which marks this frame as
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.controller.checkThresholds(0.0f, 0.0f, this);
    }
}
