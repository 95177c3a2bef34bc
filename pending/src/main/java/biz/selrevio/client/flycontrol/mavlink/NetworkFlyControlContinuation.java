/*
 * Coroutine continuation for NetworkFlyControlClient.connectLoop. It keeps the resumed result and
 * one saved local. On resume it marks label and re-enters connectLoop with itself, so the loop
 * picks up where it suspended.
 */
package biz.selrevio.client.flycontrol.mavlink;

public final class NetworkFlyControlContinuation extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final NetworkFlyControlClient this$0;

    public NetworkFlyControlContinuation(NetworkFlyControlClient networkFlyControlClient, kotlin.coroutines.h_2 continuation) {
        super(continuation);
        this.this$0 = networkFlyControlClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of the suspended loop rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return NetworkFlyControlClient.connectLoop(this.this$0, this);
    }
}
