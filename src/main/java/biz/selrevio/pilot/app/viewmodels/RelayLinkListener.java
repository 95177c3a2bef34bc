/*
 * Handles relay link updates for TopBarViewModel: it records when the last update arrived and
 * publishes the newest RelayLinkInfo into the signal-state flow.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;
import kotlinx.coroutines.flow.MutableStateFlow;
import link.RelayLinkInfoListener;
import kotlin.jvm.internal.Intrinsics;

public final class RelayLinkListener implements RelayLinkInfoListener {
    public final TopBarViewModel viewModel;

    public RelayLinkListener(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onRelayLinkInfo(RelayLinkInfo relayLinkInfo) {
        Intrinsics.checkNotNullParameter(relayLinkInfo, "relayLinkInfo");
        // The heartbeat time is stamped before the new info is published. Anything reading
        // lastHeartbeatTime therefore sees a value at least as recent as the published info.
        this.viewModel.lastHeartbeatTime = System.currentTimeMillis();
        MutableStateFlow mutableStateFlow = this.viewModel.mutableSignalState;
        Object value;
        // Retries compareAndSet against the latest snapshot, so the new info always replaces
        // whatever value is current, even when writers race.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, relayLinkInfo));
    }
}
