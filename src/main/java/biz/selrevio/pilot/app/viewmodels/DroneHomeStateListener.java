/*
 * Receives an on/off signal and mirrors it into DroneHomeViewModel.enabledState. When turned on
 * with no serial yet on the listed models, it launches DroneHomeFetchJob in the view-model scope.
 * When turned off, it clears droneSerial.
 */
package biz.selrevio.pilot.app.viewmodels;

import rclistener.ReceiverListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import app.ui.screens.SettingsComposablesKt;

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
        // The compare-and-set loop retries until its write wins; the new value ignores the old
        // one, so the loop ends as a plain overwrite.
        do {
            expected = value = enabledState.getValue();
        } while (!enabledState.compareAndSet(expected, Boolean.valueOf(v)));
        // Fetch the info once it is enabled and nothing has been loaded yet; clear it when disabled.
        if (v && kotlin.text.StringsKt.isBlank(viewModel.droneSerial)
                && (SettingsComposablesKt.isStandard94OrPro94Model() || SettingsComposablesKt.isStandard10InchA2Model())) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DroneHomeFetchJob(viewModel, null));
        } else if (!v) {
            viewModel.droneSerial = "";
        }
    }
}
