/*
 * Turns each MAVLink BatteryStatus for the top bar into a BatteryData in
 * TopBarViewModel.mutableBatteryState, then launches a TopBarBatteryJob for that status. Every
 * message is logged first, even the ones that are then ignored.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.log.Log2;
import com.divpundir.mavlink.definitions.common.BatteryStatus;
import app.util.MathUtil;

public final class BatteryStatusListener implements mavlink.listeners.BatteryStatusListener {
    public final TopBarViewModel viewModel;

    public BatteryStatusListener(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onBatteryStatus(BatteryStatus batteryStatus) {
        Log2.debugDefault(Log2.INSTANCE, "onBatteryStatus, batteryStatus: " + batteryStatus, "TopBarViewModel", 4);
        // Only the first battery is shown.
        if ((batteryStatus.getId() & 0xff) != 0) {
            return;
        }
        TopBarViewModel topBarViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = topBarViewModel.mutableBatteryState;
        Object previous;
        // A new BatteryData is built and offered until compareAndSet succeeds, so a concurrent
        // writer causes a retry, not a lost update; current is divided by 100, so 1234 becomes
        // 12.34.
        do {
            previous = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(previous, new BatteryData(
                MathUtil.sumVoltages(batteryStatus.getVoltages(), batteryStatus.getVoltagesExt()),
                batteryStatus.getCurrentBattery() / 100.0F,
                batteryStatus.getBatteryRemaining(),
                batteryStatus.getCurrentConsumed())));
        // The job is launched in the view-model scope only if the state is non-null when read
        // again.
        if ((BatteryData) topBarViewModel.mutableBatteryState.getValue() != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(topBarViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopBarBatteryJob(topBarViewModel, batteryStatus, null));
        }
    }
}
