/*
 * Carries MavSerialFlyControlClient.connectWithRetry's suspended state so the call can continue
 * after a suspension. invokeSuspend stores the resumed result and calls connectWithRetry again
 * with this object as its continuation.
 */
package biz.selrevio.client.flycontrol.mavlink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PumpContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedObj0;
    final /* synthetic */ MavSerialFlyControlClient this$0;

    public PumpContinuation(MavSerialFlyControlClient mavSerialFlyControlClient, Continuation continuation) {
        super(continuation);
        this.this$0 = mavSerialFlyControlClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set just before the call re-enters, with this object passed
        // back to it.
        this.label |= Integer.MIN_VALUE;
        return MavSerialFlyControlClient.connectWithRetry(this.this$0, this);
    }
}
