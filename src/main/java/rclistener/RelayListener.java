package rclistener;

import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;

/**
 * Told by the remote controller when relay link info arrives (see RcuController.notifyRelayLink).
 */
public interface RelayListener {
    void onRelayLink(RelayLinkInfo info);
}
