package biz.selrevio.pilot.app.viewmodels;

import rclistener.ReceiverListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.i0_2;
import app.ui.screens.SettingsComposablesKt;

/**
 * Mirrors the enabled flag into the view model's enabledState and either starts a fetch or clears
 * the fetched info.
 */
public final class DroneHomeStateListener implements ReceiverListener {

    public final DroneHomeViewModel viewModel;

    public DroneHomeStateListener(DroneHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onReceiver(boolean v) {
        DroneHomeViewModel viewModel = this.viewModel;
        MutableStateFlow enabledState = viewModel.enabledState;
        Object expected;
        Object value;
        // Retried until the update is accepted for the value just read.
        do {
            expected = value = enabledState.getValue();
        } while (!androidx.fragment.app.u_2.B((Boolean) value, v, enabledState, expected));
        // Fetch the info once it is enabled and nothing has been loaded yet; clear it when disabled.
        if (v && kotlin.text.d0_2.g1(viewModel.fetchedInfo)
                && (SettingsComposablesKt.isInfoQuerySupported() || SettingsComposablesKt.isInfoQueryAllowed())) {
            i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new DroneHomeFetchJob(viewModel, null), 3);
        } else if (!v) {
            // Clearing it lets the next enable fetch again.
            viewModel.fetchedInfo = "";
        }
    }
}
