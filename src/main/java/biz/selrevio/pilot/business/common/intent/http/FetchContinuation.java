/*
 * Carries a suspended ActivationApi.reportActivate call, saving one int and four object locals
 * with the resume label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of ActivationApi.reportActivate.
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final ActivationApi owner;

    public FetchContinuation(ActivationApi activationApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation is kept as completion and receives the final result.
        super(continuation);
        this.owner = activationApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportActivate(null, this);
    }
}
