package biz.selrevio.pilot.app.viewmodels;

import androidx.activity.b_2;
import kotlin.text.d0_2;
import kotlinx.coroutines.i0_2;
import link.ConnectionStateListener;
import app.log.Log2;
import app.ui.screens.SettingsComposablesKt;

public final class FpvConnectionListener implements ConnectionStateListener {
    public final FpvViewModel viewModel;

    public FpvConnectionListener(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    @Override
    public final void onConnectionChanged(boolean connected) {
        // The log calls lastMissionKey the drone serial number.
        StringBuilder builder = new StringBuilder("FpvViewModel, connected: ").append(connected).append(", droneSerialNumber: ");
        b_2.B(builder, this.viewModel.lastMissionKey, Log2.INSTANCE, "FpvViewModel", 4);
        // The serial number is fetched only on connect, when d0_2.g1 accepts the current key, and
        // only on the listed models. Any other connect keeps the key.
        if (connected && d0_2.g1(this.viewModel.lastMissionKey) && (SettingsComposablesKt.isStandard94OrPro94Model() || SettingsComposablesKt.isStandard10InchA2Model())) {
            i0_2.B(SettingsComposablesKt.getViewModelScope(this.viewModel), null, null, new FetchSerialNumberLambda(this.viewModel, null), 3);
        } else {
            if (connected) {
                return;
            }
            // A disconnect clears the key, so the next connect can fetch it again.
            this.viewModel.lastMissionKey = "";
        }
    }
}
