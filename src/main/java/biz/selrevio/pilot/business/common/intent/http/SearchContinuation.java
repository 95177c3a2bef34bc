/*
 * Carries a suspended LoginRegisterApi.checkVerifyCode call, saving one int and four object locals
 * plus label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.checkVerifyCode.
public final class SearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public SearchContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes completion for checkVerifyCode's final result.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkVerifyCode(null, this);
    }
}
