/*
 * Copies each boolean from the receiver callback into ReceiverSettingViewModel.loadingState,
 * writing only when the flow's current value differs.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

public final class ReceiverSettingStateListener implements rclistener.ReceiverListener {
    public final ReceiverSettingViewModel viewModel;

    public ReceiverSettingStateListener(ReceiverSettingViewModel receiverSettingViewModel) {
        this.viewModel = receiverSettingViewModel;
    }

    @Override
    public final void onReceiver(boolean state) {
        ReceiverSettingViewModel receiverSettingViewModel = viewModel;
        // The flow must hold a non-null Boolean; unboxing a null value here throws.
        if (state != ((Boolean)receiverSettingViewModel.loadingState.getValue()).booleanValue()) {
            kotlinx.coroutines.flow.MutableStateFlow loadingState;
            Object expected;
            Object value;
            // Retry until the state flow accepts the new value
            do {
                loadingState = receiverSettingViewModel.loadingState;
                // Each pass rereads the flow, so a write by another thread between the read and
                // compareAndSet makes the loop try again.
                expected = value = loadingState.getValue();
            } while (!loadingState.compareAndSet(expected, Boolean.valueOf(state)));
        }
    }
}
