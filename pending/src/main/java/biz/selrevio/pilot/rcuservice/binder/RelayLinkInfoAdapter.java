package biz.selrevio.pilot.rcuservice.binder;

import rclistener.RelayListener;
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;

/**
 * Forwards each RelayLinkInfo to RemoteControlImpl by launching a RelayLinkInfoBroadcast in its
 * coroutineScope. This adapter does not inspect or filter the value.
 */
public final class RelayLinkInfoAdapter implements RelayListener {
    public final RemoteControlImpl remoteImpl;

    public RelayLinkInfoAdapter(RemoteControlImpl remoteImpl) {
        this.remoteImpl = remoteImpl;
    }

    @Override
    public final void onRelayLink(RelayLinkInfo relayLinkInfo) {
        r7.b_2.i2(relayLinkInfo, "relayLinkInfo");
        RemoteControlImpl remoteImpl = this.remoteImpl;
        kotlinx.coroutines.i0_2.B(remoteImpl.coroutineScope, null, null, new RelayLinkInfoBroadcast(remoteImpl, relayLinkInfo, null), 3);
    }
}
