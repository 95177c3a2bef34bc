/*
 * Carries a suspended LoginRegisterApi.resetPassword call, saving one int and two object locals
 * plus label and resume value.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.resetPassword.
public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public QueryContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The passed continuation is kept as completion for resetPassword's final result.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetPassword(null, null, this);
    }
}
