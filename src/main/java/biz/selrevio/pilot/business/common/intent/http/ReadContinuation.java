/*
 * Carries a suspended LoginRegisterApi.logout call, saving one int and one object local with label
 * and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.logout.
public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public ReadContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation becomes completion and receives logout's outcome.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
