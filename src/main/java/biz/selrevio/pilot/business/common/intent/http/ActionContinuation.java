/*
 * Holds one suspended UomIdentityApi.reportIdentity call between steps: one int and three object
 * locals, the resume point in label, and the value delivered on resume.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of UomIdentityApi.reportIdentity.
public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final UomIdentityApi owner;

    public ActionContinuation(UomIdentityApi uomIdentityApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = uomIdentityApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption; reportIdentity then receives this same
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportIdentity(this);
    }
}
