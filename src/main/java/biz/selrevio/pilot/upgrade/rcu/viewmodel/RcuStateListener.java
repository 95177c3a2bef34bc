/*
 * Mirrors receiver bound/unbound callbacks into the boundState flow of the given RcuViewModel.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import rclistener.ReceiverListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RcuStateListener implements ReceiverListener {
    public final RcuViewModel viewModel;

    public RcuStateListener(RcuViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onReceiver(boolean bound) {
        RcuViewModel viewModel = this.viewModel;
        // Only a change from the current value triggers a write; a repeated callback with the same
        // state does nothing. The current value is cast to Boolean and unboxed here.
        if (bound != ((Boolean) viewModel.boundState.getValue()).booleanValue()) {
            MutableStateFlow flow;
            Object expected;
            Object value;
            // Retry until the new state is swapped in atomically.
            do {
                // The flow and its value are read again on each pass, so a retry works from the
                // latest state.
                flow = viewModel.boundState;
                value = flow.getValue();
                expected = value;
            } while (!androidx.fragment.app.u_2.B((Boolean) expected, bound, flow, value));
        }
    }
}
