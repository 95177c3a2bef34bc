package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import biz.selrevio.pilot.app.viewmodels.BatteryData;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.u2_2;
import mavlink.listeners.BatteryStatusListener;
import mavlink.BatteryStatus;
import app.ui.screens.SettingsComposablesKt;
import app.util.MathUtil;

public final class BatteryStatusHandler implements BatteryStatusListener {

    public final FlyControlViewModel viewModel;


    public BatteryStatusHandler(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onBatteryStatus(BatteryStatus battery) {
       // A non-zero low byte of errorFlags drops the message. No state is updated and no task is
       // started.
       if ((battery.errorFlags & 255) != 0) {
            return;
        } else {
            FlyControlViewModel viewModel = this.viewModel;
           // The voltage is divided by 100, so 1250 becomes 12.5. The cell voltages are summed
           // separately.
           u2_2 batteryState = viewModel.batteryDataState;
           Object current;
           do {
               current = batteryState.getValue();
           } while (!batteryState.j(current, new BatteryData(MathUtil.sumVoltages(battery.cellVoltages, battery.extraCellVoltages), (float) battery.voltage / 100.0F, battery.current, battery.currentConsumed)));

           // Started on every accepted message, after batteryDataState has been set.
           i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new BatteryUpdateTask(battery, viewModel, null), 3);
       }
    }

}
