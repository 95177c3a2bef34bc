/*
 * Carries a suspended MissionApi.delete call, saving one int and four object locals alongside
 * label and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of MissionApi.delete.
public final class PageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final MissionApi owner;

    public PageContinuation(MissionApi missionApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes completion and receives delete's final result.
        super(continuation);
        this.owner = missionApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, null, null, this);
    }
}
