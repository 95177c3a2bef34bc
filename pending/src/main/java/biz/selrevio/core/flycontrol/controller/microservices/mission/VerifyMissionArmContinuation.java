/*
 * Resume frame for MissionController.verifyMissionArm: invokeSuspend stores the resumed value in
 * result, sets label's sign bit as a resume marker, and calls verifyMissionArm(0, false, this).
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class VerifyMissionArmContinuation extends c_2 {
    /**
     * Object slot that verifyMissionArm may fill before suspending and read back afterward.
     */
    Object L$0;
    int label;
    Object result;
    final MissionController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyMissionArm(0, false, this);
    }

    public VerifyMissionArmContinuation(MissionController missionController, Continuation continuation) {
        super(continuation);
        this.this$0 = missionController;
    }
}
