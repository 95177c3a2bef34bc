/*
 * Receives multi-interconnection reports and publishes each one into the top bar view model's
 * state flow, stamping the arrival time first.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport;
import emptypref.Intrinsics;
import interconnection.InterconnectionListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TopBarInterconnectionListener implements InterconnectionListener {
    public final TopBarViewModel viewModel;

    public TopBarInterconnectionListener(TopBarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onMultiInterconnectionReport(MultiInterconnectionReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // Wall-clock milliseconds of the latest report. It is written before the flow update, so
        // the time is already stored when the new report is published.
        viewModel.lastMessageTime = System.currentTimeMillis();
        MutableStateFlow mutableGpsState = viewModel.mutableGpsState;
        Object update;
        // The loop reads the current value and retries compareAndSet until the swap succeeds, so
        // the flow ends up holding report. The value read is only cast, so the previous report has
        // no effect on the result.
        do {
            update = mutableGpsState.getValue();
            MultiInterconnectionReport it = (MultiInterconnectionReport) update;
        } while (!mutableGpsState.compareAndSet(update, report));
    }
}
