/*
 * Carries a suspended RestrictApi.fetchRestrictUpdate call, saving one int and three object locals
 * plus the resume label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of RestrictApi.fetchRestrictUpdate.
public final class TerrainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final RestrictApi owner;

    public TerrainContinuation(RestrictApi restrictApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes completion and receives fetchRestrictUpdate's final
        // result.
        super(continuation);
        this.owner = restrictApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRestrictUpdate(null, 0, null, null, this);
    }
}
