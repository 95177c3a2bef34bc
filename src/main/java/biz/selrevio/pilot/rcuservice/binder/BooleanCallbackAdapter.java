package biz.selrevio.pilot.rcuservice.binder;

import rclistener.ReceiverListener;

/**
 * Turns a boolean listener event into a NotifyConnectionStateCoroutine launched in
 * RemoteControlImpl's coroutineScope. This listener itself does no work with the value.
 */
public final class BooleanCallbackAdapter implements ReceiverListener {
    public final RemoteControlImpl remoteImpl;

    public BooleanCallbackAdapter(RemoteControlImpl remoteImpl) {
        this.remoteImpl = remoteImpl;
    }

    @Override
    public final void onReceiver(boolean connected) {
        RemoteControlImpl remoteImpl = this.remoteImpl;
        // launch in the implementation's coroutine scope with default context and start
        remoteImpl.launchNotifyConnectionState(connected);
    }
}
