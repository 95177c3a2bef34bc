/*
 * Holds battery settings screen state in one MutableStateFlow of BatteryInfo2, seeded with a fresh
 * BatteryInfo2 and exposed read-only through getBatteryState. The constructor starts
 * batterySettingCollectCoroutine in viewModelScope with this view model, and reportBatterySetEvent
 * launches a BatterySetEventJob in the same scope. getMavType answers from the systemInfo field,
 * with a quadrotor default. Every coroutine here is cancelled with viewModelScope when the view
 * model is cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryInfo2;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.divpundir.mavlink.definitions.minimal.MavType;
import androidx.lifecycle.ViewModelKt;
import vehicle.VehicleInfo;
import vehicle.VehicleState;
import kotlinx.coroutines.flow.FlowKt;

public final class BatterySettingViewModel extends ViewModel {
    public final StateFlow batteryStateReadOnlyFlow;
    public final Context context;
    public final MutableStateFlow batteryStateFlow;
    public final FlyControlRepository flyControlRepository;
    public final EventReportHandle eventReportHandle;
    public BatteryController batteryService;
    public ParameterController parameterService;
    /**
     * Null until assigned outside this class; getMavType treats null, or info without a vehicle
     * type, as unknown.
     */
    public VehicleState systemInfo;

    public BatterySettingViewModel(FlyControlRepository flyControlRepository, Context context, EventReportHandle eventReportHandle) {
        this.flyControlRepository = flyControlRepository;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        // Starts non-null, so collectors of getBatteryState first receive a default BatteryInfo2
        // rather than null.
        this.batteryStateFlow = StateFlowKt.MutableStateFlow(new BatteryInfo2());
        this.batteryStateReadOnlyFlow = FlowKt.asStateFlow(this.batteryStateFlow);
        // Placed after both flows are assigned, because with CoroutineStart.DEFAULT the coroutine
        // may begin before the constructor returns, and it receives this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> BatterySettingCollectCoroutineKt.batterySettingCollectCoroutine(this, cont));
    }

    /**
     * Static, so the view model is passed explicitly. The type and value go unchanged into a new
     * BatterySetEventJob.
     */
    public static final void reportBatterySetEvent(BatterySettingViewModel model, FlyEvent.BatterySetType type, String value) {
        // Each call launches a separate job, and nothing here waits for it or passes any failure
        // back to the caller.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatterySetEventJob(model, type, value));
    }

    public final StateFlow getBatteryState() {
        return this.batteryStateReadOnlyFlow;
    }

    // Falls back to a quadrotor when no vehicle info is known yet.
    public final MavType getMavType() {
        MavType mavType;
        VehicleState vehicleState = this.systemInfo;
        VehicleInfo vehicleInfo;
        // The checks stop at the first null; for example, a set systemInfo whose info has a null
        // vehicleType still yields QUADROTOR.
        if (vehicleState == null || (vehicleInfo = vehicleState.getVehicleInfo()) == null || (mavType = vehicleInfo.vehicleType) == null) {
            mavType = MavType.QUADROTOR;
        }
        return mavType;
    }

}
