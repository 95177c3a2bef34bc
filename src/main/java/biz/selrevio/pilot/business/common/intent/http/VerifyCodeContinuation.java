/*
 * Carries a suspended LoginRegisterApi.verifyCode call, saving one int and three object locals
 * plus label and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.verifyCode.
public final class VerifyCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public VerifyCodeContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The passed continuation becomes completion for verifyCode's final result.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyCode(null, null, null, null, this);
    }
}
