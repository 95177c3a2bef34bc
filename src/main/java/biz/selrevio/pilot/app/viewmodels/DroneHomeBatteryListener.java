/*
 * Keeps DroneHomeViewModel.mutableBatteryState in step with MAVLink battery messages, storing a
 * BatteryData for battery id 0 and ignoring the rest without logging.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.divpundir.mavlink.definitions.common.BatteryStatus;
import app.util.MathUtil;

public final class DroneHomeBatteryListener implements mavlink.listeners.BatteryStatusListener {
    public final DroneHomeViewModel viewModel;

    public DroneHomeBatteryListener(DroneHomeViewModel droneHomeViewModel) {
        this.viewModel = droneHomeViewModel;
    }

    @Override
    public final void onBatteryStatus(BatteryStatus batteryStatus) {
        // Only the first battery is shown.
        if ((batteryStatus.getId() & 0xff) != 0) {
            return;
        }
        MutableStateFlow mutableStateFlow = this.viewModel.mutableBatteryState;
        Object previous;
        // The compareAndSet loop rebuilds the value on each retry; current is divided by 100, so
        // 550 becomes 5.5, while remaining and consumed pass through unchanged.
        do {
            previous = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(previous, new BatteryData(
                MathUtil.sumVoltages(batteryStatus.getVoltages(), batteryStatus.getVoltagesExt()),
                batteryStatus.getCurrentBattery() / 100.0F,
                batteryStatus.getBatteryRemaining(),
                batteryStatus.getCurrentConsumed())));
    }
}
