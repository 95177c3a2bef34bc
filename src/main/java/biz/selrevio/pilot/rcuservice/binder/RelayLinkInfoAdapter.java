/*
 * Forwards relay-link updates from a RelayListener to
 * RemoteControlImpl.launchRelayLinkInfoBroadcast, holding only the implementation passed to the
 * constructor.
 */
package biz.selrevio.pilot.rcuservice.binder;

import rclistener.RelayListener;
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;

public final class RelayLinkInfoAdapter implements RelayListener {
    public final RemoteControlImpl remoteImpl;

    public RelayLinkInfoAdapter(RemoteControlImpl remoteImpl) {
        this.remoteImpl = remoteImpl;
    }

    @Override
    public final void onRelayLink(RelayLinkInfo relayLinkInfo) {
        // Rejects a null relayLinkInfo with an exception before any broadcast is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relayLinkInfo, "relayLinkInfo");
        RemoteControlImpl remoteImpl = this.remoteImpl;
        remoteImpl.launchRelayLinkInfoBroadcast(relayLinkInfo);
    }
}
