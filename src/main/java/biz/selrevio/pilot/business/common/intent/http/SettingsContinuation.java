/*
 * Carries a suspended LoginRegisterApi.getProtocolList call, saving one int and four object locals
 * beside label and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of LoginRegisterApi.getProtocolList.
public final class SettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final LoginRegisterApi owner;

    public SettingsContinuation(LoginRegisterApi loginRegisterApi, kotlin.coroutines.Continuation continuation) {
        // The passed continuation is kept as completion and receives getProtocolList's final
        // result.
        super(continuation);
        this.owner = loginRegisterApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProtocolList(null, this);
    }
}
