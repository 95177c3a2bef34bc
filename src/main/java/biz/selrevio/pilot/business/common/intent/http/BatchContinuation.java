/*
 * Carries a suspended MissionApi.addOrUpdate call across suspension points, saving one int and
 * four object locals beside label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of MissionApi.addOrUpdate.
public final class BatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final MissionApi owner;

    public BatchContinuation(MissionApi missionApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes this frame's completion, which receives the final
        // result.
        super(continuation);
        this.owner = missionApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the frame as resumed for addOrUpdate.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addOrUpdate(null, null, null, this);
    }
}
