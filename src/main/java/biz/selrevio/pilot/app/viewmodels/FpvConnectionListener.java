/*
 * Reacts to receiver connect and disconnect callbacks by starting a serial-number fetch on the
 * view model, or by clearing the view model's remembered lastMissionKey.
 */
package biz.selrevio.pilot.app.viewmodels;

import androidx.activity.b_2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import rclistener.ReceiverListener;
import app.log.Log2;
import app.ui.screens.SettingsComposablesKt;

public final class FpvConnectionListener implements ReceiverListener {
    public final FpvViewModel viewModel;

    public FpvConnectionListener(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    @Override
    public final void onReceiver(boolean connected) {
        StringBuilder builder = new StringBuilder("FpvViewModel, connected: ").append(connected).append(", droneSerialNumber: ");
        Log2.debugDefault(Log2.INSTANCE, builder.append(this.viewModel.lastMissionKey).toString(), "FpvViewModel", 4);
        // A fetch starts only when three things hold: the receiver is connected, lastMissionKey is
        // empty or whitespace, and the model check passes. For example, a connect with key "" on a
        // matching model fetches, while a connect with a non-blank key does nothing.
        if (connected && kotlin.text.StringsKt.isBlank(this.viewModel.lastMissionKey) && (SettingsComposablesKt.isStandard94OrPro94Model() || SettingsComposablesKt.isStandard10InchA2Model())) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchSerialNumberLambda(this.viewModel, null));
        } else {
            if (connected) {
                return;
            }
            // On disconnect the key is reset to "", so the next connection on a matching model
            // fetches again.
            this.viewModel.lastMissionKey = "";
        }
    }
}
