package link;

import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;

/**
 * Told each relay link report the remote-controller service sends (written from its callers; the
 * first commit lacks it): TopBarViewModel's RelayLinkListener registers in
 * RcuServiceController.listeners.
 */
public interface RelayLinkInfoListener {
    void onRelayLinkInfo(RelayLinkInfo relayLinkInfo);
}
