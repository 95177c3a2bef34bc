package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import biz.selrevio.pilot.app.viewmodels.BatteryData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import mavlink.listeners.BatteryStatusListener;
import com.divpundir.mavlink.definitions.common.BatteryStatus;
import app.ui.screens.SettingsComposablesKt;
import app.util.MathUtil;

public final class BatteryStatusHandler implements BatteryStatusListener {

    public final FlyControlViewModel viewModel;


    public BatteryStatusHandler(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onBatteryStatus(BatteryStatus battery) {
       // A battery id other than 0 drops the message. No state is updated and no task is
       // started.
       if ((battery.getId() & 255) != 0) {
            return;
        } else {
            FlyControlViewModel viewModel = this.viewModel;
           // The current (cA) is divided by 100, so 1250 becomes 12.5 A. The cell voltages are summed
           // separately.
           MutableStateFlow batteryState = viewModel.batteryState;
           Object current;
           do {
               current = batteryState.getValue();
           } while (!batteryState.compareAndSet(current, new BatteryData(MathUtil.sumVoltages(battery.getVoltages(), battery.getVoltagesExt()), (float) battery.getCurrentBattery() / 100.0F, battery.getBatteryRemaining(), battery.getCurrentConsumed())));

           // Started on every accepted message, after batteryDataState has been set.
           BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatteryUpdateTask(battery, viewModel, null));
       }
    }

}
