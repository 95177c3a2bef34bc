/*
 * Holds one suspended UpgradeApi.getDeviceUpgradeInfo call: one int and four object locals saved
 * across suspension, the label to resume at, and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of UpgradeApi.getDeviceUpgradeInfo.
public final class ArmSpinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final UpgradeApi owner;

    public ArmSpinContinuation(UpgradeApi upgradeApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = upgradeApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption before this frame re-enters
        // getDeviceUpgradeInfo.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDeviceUpgradeInfo(null, this);
    }
}
