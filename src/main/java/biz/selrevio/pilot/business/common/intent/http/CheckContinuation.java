/*
 * Carries a suspended LoginRegisterApi.getTimestamp call, saving one int and one object local with
 * its label and resume value.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.getTimestamp.
public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public CheckContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The given continuation becomes the completion that receives getTimestamp's final result.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTimestamp(this);
    }
}
