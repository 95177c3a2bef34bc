/*
 * Coroutine continuation for BluetoothFlyControlClient.connectLoop. It keeps the resumed result
 * and one saved local. On resume it sets the top bit of label and re-enters connectLoop with
 * itself, so the loop continues from its stored label.
 */
package biz.selrevio.client.flycontrol.mavlink;

public final class BluetoothFlyControlContinuation extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final BluetoothFlyControlClient this$0;

    public BluetoothFlyControlContinuation(BluetoothFlyControlClient bluetoothFlyControlClient, kotlin.coroutines.h_2 continuation) {
        super(continuation);
        this.this$0 = bluetoothFlyControlClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of the suspended loop rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return BluetoothFlyControlClient.connectLoop(this.this$0, this);
    }
}
