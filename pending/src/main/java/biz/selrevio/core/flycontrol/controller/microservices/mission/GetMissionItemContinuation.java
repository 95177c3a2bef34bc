/*
 * Resume frame for MissionController.getMissionItem: invokeSuspend stores the value it is resumed
 * with in result, sets the sign bit of label as a resume marker, and calls getMissionItem again
 * with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class GetMissionItemContinuation extends c_2 {
    int label;
    Object result;
    final MissionController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMissionItem(this);
    }

    public GetMissionItemContinuation(MissionController missionController, Continuation continuation) {
        super(continuation);
        this.this$0 = missionController;
    }
}
