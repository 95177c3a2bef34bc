/*
 * Carries a suspended ActivationApi.reportDeActivate call, saving one int and four object locals
 * plus label and resume value.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of ActivationApi.reportDeActivate.
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final ActivationApi owner;

    public LoadContinuation(ActivationApi activationApi, kotlin.coroutines.Continuation continuation) {
        // The given continuation is kept as completion for reportDeActivate's final result.
        super(continuation);
        this.owner = activationApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells the re-entered call it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportDeActivate(null, this);
    }
}
