/*
 * Holds the suspension state of GimbalController.setGimbalPitchYaw: two saved float locals and the
 * resume label. Each resumption re-enters setGimbalPitchYaw, passing this object as the
 * continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gimbal;

import kotlin.coroutines.Continuation;

public final class SetGimbalPitchYawContinuation extends y8.c_2 {
    float F$0;
    float F$1;
    /**
     * Outcome of the awaited step, stored before setGimbalPitchYaw runs again.
     */
    Object result;
    int label;
    final GimbalController outer;

    public SetGimbalPitchYawContinuation(GimbalController gimbalController, Continuation continuation) {
        super(continuation);
        this.outer = gimbalController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.setGimbalPitchYaw(0.0f, 0.0f, 0.0f, 0.0f, this);
    }
}
