/*
 * Carries a suspended LoginRegisterApi.register call, saving one int and four object locals plus
 * label and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.register.
public final class GateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public GateContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes the completion that gets register's final outcome.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call into register as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.register(null, this);
    }
}
