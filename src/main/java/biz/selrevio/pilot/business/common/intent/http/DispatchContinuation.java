/*
 * Carries a suspended LoginRegisterApi.getUserInfo call, saving one int and three object locals
 * alongside label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.getUserInfo.
public final class DispatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public DispatchContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The passed continuation becomes the completion that gets getUserInfo's final result.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserInfo(this);
    }
}
