/*
 * Carries a suspended MissionApi.list call, saving one int and three object locals plus the resume
 * label and delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of MissionApi.list.
public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MissionApi owner;

    public ClearContinuation(MissionApi missionApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = missionApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that list sees this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.list(null, null, this);
    }
}
