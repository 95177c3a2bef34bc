/*
 * Carries a suspended LoginRegisterApi.login call, saving one int, one boolean and four object
 * locals beside label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.login.
public final class ValidateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    /**
     * Holds the boolean local that login needs again after it resumes.
     */
    boolean Z$0;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public ValidateContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call into login as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, false, this);
    }
}
