/*
 * A connection listener handed to the native pusher. It reports changes in the connected state to
 * the callback, and starts a ReconnectTask on the pusher's scope when a started stream loses its
 * connection.
 */
package biz.selrevio.protocol.streampusher;

import biz.selrevio.camera.PushConnectionLogger;

import kotlinx.coroutines.BuildersKt;

public final class AndroidStreamPusher$1 implements PushConnectListener {
    public final AndroidStreamPusher pusher;
    public final kotlin.jvm.functions.Function1 callback;

    public AndroidStreamPusher$1(AndroidStreamPusher androidStreamPusher, PushConnectionLogger callback) {
        this.pusher = androidStreamPusher;
        this.callback = callback;
    }

    @Override
    public final void onConnect(boolean isConnected) {
        // The callback fires only when the state changes, so repeated identical reports are
        // ignored.
        if (this.pusher.connected != isConnected) {
            this.pusher.connected = isConnected;
            this.callback.invoke(Boolean.valueOf(isConnected));
        }
        // reconnecting is set before the launch and this code does not clear it, so further
        // disconnect reports start no second task while it stays true.
        if (!isConnected && this.pusher.started && !this.pusher.reconnecting) {
            AndroidStreamPusher androidStreamPusher = this.pusher;
            androidStreamPusher.reconnecting = true;
            BuildersKt.launch(androidStreamPusher.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new ReconnectTask(this.pusher).run(c));
        }
    }
}
