/*
 * Resume frame for MissionController.pauseMission: invokeSuspend stores the resumed value in
 * result, sets label's sign bit as a resume marker, and calls pauseMission(null, this).
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class PauseMissionContinuation extends c_2 {
    /**
     * Object slots that pauseMission may fill before suspending and read back afterward.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MissionController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pauseMission(null, this);
    }

    public PauseMissionContinuation(MissionController missionController, Continuation continuation) {
        super(continuation);
        this.this$0 = missionController;
    }
}
