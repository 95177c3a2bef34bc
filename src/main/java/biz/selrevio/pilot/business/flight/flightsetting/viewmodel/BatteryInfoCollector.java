/*
 * Handles two kinds of flow emission for BatterySettingViewModel, chosen by classId. With classId
 * 0 a Boolean true makes it store the fly controller's battery, parameter and heartbeat services
 * on the view model and then launch BatterySettingCollectCoroutine2 in the view model scope. Any
 * other classId expects a BatteryInfo2, logs it and publishes it to batteryStateFlow only for
 * battery id 0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.Releasable;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryInfo2;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BatteryInfoCollector implements FlowCollector {

    /**
     * Selects the branch in emit; it is final, so one instance always handles one kind of value.
     */
    public final int classId;
    public final BatterySettingViewModel viewModel;

    public BatteryInfoCollector(BatterySettingViewModel batterySettingViewModel, int i) {
        this.classId = i;
        this.viewModel = batterySettingViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        BatterySettingViewModel batterySettingViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A false value does nothing, so services set earlier are kept rather than
                // cleared.
                if (((Boolean) obj).booleanValue()) {
                    MavFlyControlRepository mavFlyControlRepository = (MavFlyControlRepository) batterySettingViewModel.flyControlRepository;
                    // The controller is fetched again before each service; whenever it is null,
                    // that service is set to null.
                    Releasable flyController = mavFlyControlRepository.getFlyController();
                    batterySettingViewModel.batteryService = flyController != null ? ((FlyController) flyController).getBattery() : null;
                    Releasable flyController2 = mavFlyControlRepository.getFlyController();
                    batterySettingViewModel.parameterService = flyController2 != null ? ((FlyController) flyController2).getParameter() : null;
                    Releasable flyController3 = mavFlyControlRepository.getFlyController();
                    batterySettingViewModel.systemInfo = flyController3 != null ? ((FlyController) flyController3).getHeartbeat() : null;
                    // Launched after the three assignments, so they are already made when the
                    // coroutine starts.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(batterySettingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new BatterySettingCollectCoroutine2(batterySettingViewModel).invoke(cont));
                }
                return unit;
            default:
                BatteryInfo2 batteryInfo2 = (BatteryInfo2) obj;
                app.log.Log2 log2 = app.log.Log2.INSTANCE;
                StringBuilder sb = new StringBuilder("requestBatteryInfo.info:");
                sb.append(batteryInfo2);
                String log = sb.toString();
                app.log.Log2.info(log, "BatterySettingViewModel");
                // Reports with any other battery id are logged but never stored; for example
                // batteryId 1 leaves batteryStateFlow unchanged.
                if (batteryInfo2.batteryId == 0) {
                    MutableStateFlow batteryStateFlow = batterySettingViewModel.batteryStateFlow;
                    while (true) {
                        Object value = batteryStateFlow.getValue();
                        BatteryInfo2 batteryInfo22 = (BatteryInfo2) value;
                        // The current value is read only for compareAndSet; the new info replaces
                        // it unconditionally, retrying if another writer got in between.
                        if (batteryStateFlow.compareAndSet(value, batteryInfo2)) {
                            break;
                        }
                    }
                }
                return unit;
        }
    }
}
