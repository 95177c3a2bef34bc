/*
 * Carries a suspended ActivationApi.detectIsInChinaMainland call, saving one int and two object
 * locals with label and resume value.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of ActivationApi.detectIsInChinaMainland.
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ActivationApi owner;

    public SyncContinuation(ActivationApi activationApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes completion for this call's final result.
        super(continuation);
        this.owner = activationApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.detectIsInChinaMainland(this);
    }
}
