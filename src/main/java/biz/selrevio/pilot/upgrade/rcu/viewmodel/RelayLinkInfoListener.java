/*
 * Writes every RelayLinkInfo it is given into LinkInfoViewModel.errorState, replacing the previous
 * value whatever it was.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;

public final class RelayLinkInfoListener implements link.RelayLinkInfoListener {
    public final LinkInfoViewModel viewModel;

    public RelayLinkInfoListener(LinkInfoViewModel linkInfoViewModel) {
        this.viewModel = linkInfoViewModel;
    }

    @Override
    public final void onRelayLinkInfo(RelayLinkInfo relayLinkInfo) {
        // A null argument throws here, before the flow is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relayLinkInfo, "relayLinkInfo");
        kotlinx.coroutines.flow.MutableStateFlow linkInfoState = this.viewModel.errorState;
        Object expected;
        do {
            Object value;
            expected = value = linkInfoState.getValue();
            // A held value that is neither null nor a RelayLinkInfo fails this cast with a
            // ClassCastException.
            RelayLinkInfo currentInfo = (RelayLinkInfo)value;
        } while (!linkInfoState.compareAndSet(expected, relayLinkInfo));
    }
}
