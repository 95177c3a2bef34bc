/*
 * Routes values from several Kotlin flows into FlyControlViewModel state, with the int kind fixed
 * at construction deciding which handler runs and what it writes. emit is the entry point: it
 * casts the incoming value according to kind and forwards it to emitFloat, emitEntryAt,
 * handleChannels or handleConnectionState, and each of these switches on kind again to pick its
 * target. One instance therefore serves one stream type only, and a kind outside 0 to 8 is treated
 * as a channel list stored in channelsState. On connect, the connection handler wires the
 * viewModel's listener objects into the services of the repository's fly controller.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import sensors.SensorMessageHub;

import alerting.AlertListener;

import androidx.compose.foundation.text.m1_2;

import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController;
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import biz.selrevio.protocol.bu.rcu.ChannelValue;
import biz.selrevio.protocol.bu.rcu.RCChannel;

import bus.CommandBus;

import vehicle.VehicleState;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

import app.log.Log2;

import app.telemetry.MavlinkListenerHub;

import app.holder2.ConcurrentListHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.screens.SettingsComposablesKt;

import app.logfile.CoordinateUnit;
import app.logfile.SpeedUnit;
import app.logfile.StatusEnum;

/**
 * 飞行控制流收集器
 * 实现 FlowCollector 接口，处理各种 Flow 流的收集和转换
 * 通过 kind 参数支持多种类型的流数据处理
 */
public final class FlyControlFlowCollector implements FlowCollector {

    /**
     * Shared target of every write; the handlers read listener objects from this viewModel and
     * store service references back into it.
     */
    public final FlyControlViewModel viewModel;
    /**
     * Never changes after construction and selects the branch in every method, so a collector must
     * be built with the kind that matches the flow it collects.
     */
    public final int kind;

    public FlyControlFlowCollector(FlyControlViewModel flyControlViewModel, int kind) {
        this.kind = kind;
        this.viewModel = flyControlViewModel;
    }

    /**
     * Reached from emit for kinds 7 and 8: kind 7 writes secondaryFloatState, and kind 8 falls to
     * the default branch and writes primaryFloatState.
     */
    public final Object emitFloat(float value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 7:
                this.viewModel.secondaryFloatState.setValue(new Float(value));
                return unit;
            default:
                this.viewModel.primaryFloatState.setValue(new Float(value));
                return unit;
        }
    }

    /**
     * Turns an ordinal into an enum constant: kind 4 picks a SpeedUnit, 5 a StatusEnum and 6 (the
     * default) a CoordinateUnit, then emits it to the matching flow. The index goes straight into
     * the entries list, so index 1 yields the second declared constant, and an index outside 0 to
     * size-1 throws IndexOutOfBoundsException.
     */
    public final Object emitEntryAt(int index, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 4:
                this.viewModel.speedUnitState.emit(SpeedUnit.getEntries().get(index), continuation);
                return unit;
            case 5:
                this.viewModel.statusEnumFlow.emit(StatusEnum.getEntries().get(index), continuation);
                return unit;
            default:
                this.viewModel.coordinateUnitFlow.emit(CoordinateUnit.getEntries().get(index), continuation);
                return unit;
        }
    }

    /**
     * 处理列表类型的 Flow
     * 更新警报声音、根据通道 14 的值更新状态，或保存通道列表
     */
    public final Object handleChannels(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 ignores the list and only refreshes the alert sound; kind 2 derives the
        // channel-14 switch; any other kind stores the list whole.
        switch (this.kind) {
            case 0:
                FlyControlViewModel.updateAlertSound(this.viewModel);
                return unit;
            case 2:
                // Linear search for the first entry on CHANNEL_14; if none matches, the loop ends
                // with next set to null.
                Iterator it = list.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (((ChannelValue) next).getChannel() == RCChannel.CHANNEL_14) {
                        break;
                    }
                }
                ChannelValue channelValue = (ChannelValue) next;
                // A missing channel counts as 0, so the switch reads as off whenever channel 14 is
                // absent from the list.
                int i = channelValue != null ? channelValue.getValue() : 0;
                androidx.fragment.app.u_2.r("flyControl channel 14 value: ", i, Log2.INSTANCE, "FlyControlViewModel", 4);
                MutableStateFlow state = this.viewModel.channel14State;
                // Standard MutableStateFlow update loop: the current value is read only as the
                // expected value for compareAndSet, and the loop retries until no concurrent write
                // has slipped in.
                while (true) {
                    Object value = state.getValue();
                    ((Boolean) value).booleanValue();
                    // Threshold 1500: a value of 1600 sets channel14State to true, while exactly
                    // 1500 or an absent channel (0) sets it to false.
                    if (state.compareAndSet(value, Boolean.valueOf(i > 1500))) {
                        break;
                    }
                }
                return unit;
            default:
                MutableStateFlow state2 = this.viewModel.channelsState;
                while (true) {
                    Object value2 = state2.getValue();
                    // The incoming list instance itself becomes the new value; the new value never
                    // depends on the one it replaces.
                    if (state2.compareAndSet(value2, list)) {
                        break;
                    }
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Each kind goes to the handler whose switch has a branch for it. Kinds 0 and 2, and any
        // unknown kind, carry a List; 1 and 3 carry a Boolean; 4 to 6 an integer index; 7 and 8 a
        // float. A value of another type fails the cast with ClassCastException, and handler
        // results are dropped in favour of Unit.
        switch (this.kind) {
            case 0:
                handleChannels((List) obj, continuation);
                return unit;
            case 1:
                handleConnectionState(((Boolean) obj).booleanValue(), continuation);
                return unit;
            case 2:
                handleChannels((List) obj, continuation);
                return unit;
            case 3:
                handleConnectionState(((Boolean) obj).booleanValue(), continuation);
                return unit;
            case 4:
                emitEntryAt(((Number) obj).intValue(), continuation);
                return unit;
            case 5:
                emitEntryAt(((Number) obj).intValue(), continuation);
                return unit;
            case 6:
                emitEntryAt(((Number) obj).intValue(), continuation);
                return unit;
            case 7:
                emitFloat(((Number) obj).floatValue(), continuation);
                return unit;
            case 8:
                emitFloat(((Number) obj).floatValue(), continuation);
                return unit;
            default:
                handleChannels((List) obj, continuation);
                return unit;
        }
    }

    /**
     * 处理连接状态变化的 Flow
     * 连接建立时从 MavFlyControlRepository 获取飞控并向各服务注册监听器，
     * 连接断开时调用 cancelRcuJob()，最后更新连接状态
     */
    public final Object handleConnectionState(boolean connected, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Kind 1 uses the Boolean only as a trigger to refresh the alert sound; kind 3 (the
        // default) runs the full connect and disconnect handling.
        switch (this.kind) {
            case 1:
                FlyControlViewModel.updateAlertSound(this.viewModel);
                return unit;
            default:
                m1_2.z("connectionState: ", connected, Log2.INSTANCE, "FlyControlViewModel", 4);
                // On connect, each service comes from a fresh getFlyController() call and is
                // null-checked, so a missing controller or service skips only that registration
                // and the rest still run.
                if (connected) {
                    MavFlyControlRepository mavFlyControlRepository = (MavFlyControlRepository) this.viewModel.flyControlRepository;
                    FlyController flyController = (FlyController) mavFlyControlRepository.getFlyController();
                    BatteryController battery = flyController != null ? flyController.getBattery() : null;
                    if (battery != null) {
                        // The listener objects are the current values of the viewModel's listener
                        // flows, and these add calls are made without a duplicate check.
                        battery.addBatteryListener((BatteryStatusHandler) this.viewModel.batteryStatusHandlerFlow.getValue());
                    }
                    FlyController flyController2 = (FlyController) mavFlyControlRepository.getFlyController();
                    CommandBus commandBus = flyController2 != null ? flyController2.getCommandBus() : null;
                    // Service references are written to the viewModel even when null, replacing
                    // whatever an earlier connection stored.
                    this.viewModel.telemetryHub = commandBus;
                    if (commandBus != null) {
                        commandBus.addTelemetryListener((TelemetryListener) this.viewModel.telemetryListenerFlow.getValue());
                    }
                    FlyController flyController3 = (FlyController) mavFlyControlRepository.getFlyController();
                    GpsController gps = flyController3 != null ? flyController3.getGps() : null;
                    this.viewModel.gpsController = gps;
                    if (gps != null) {
                        gps.addGpsListener((FlyControlPositionListener) this.viewModel.positionListenerFlow.getValue());
                    }
                    // Reads the gpsController just assigned; the contains check stops repeated
                    // connect events from adding the same distance listener twice, and the same
                    // pattern guards the pressure, wind and avoidance lists.
                    GpsController gpsController = this.viewModel.gpsController;
                    if (gpsController != null) {
                        FlyControlRef flyControlRef = (FlyControlRef) this.viewModel.distanceListenerFlow.getValue();
                        // checkNotNull throws if the flow holds null, which aborts the remaining
                        // registrations and also skips the connectedState update at the end.
                        Intrinsics.checkNotNull(flyControlRef, "distanceListener");
                        if (!gpsController.getViewModels().contains(flyControlRef)) {
                            gpsController.getViewModels().add(flyControlRef);
                        }
                    }
                    FlyController flyController4 = (FlyController) mavFlyControlRepository.getFlyController();
                    // The pressure, sensor and alert services are read through getValue() on
                    // controller fields rather than through getters.
                    ConcurrentListHolder pressureService = flyController4 != null ? (ConcurrentListHolder) flyController4.pressureService.getValue() : null;
                    this.viewModel.pressureHolder = pressureService;
                    if (pressureService != null) {
                        ViewModelRef viewModelRef = (ViewModelRef) this.viewModel.pressureListenerFlow.getValue();
                        Intrinsics.checkNotNull(viewModelRef, "pressureListener");
                        if (!pressureService.getListeners().contains(viewModelRef)) {
                            pressureService.getListeners().add(viewModelRef);
                        }
                    }
                    FlyController flyController5 = (FlyController) mavFlyControlRepository.getFlyController();
                    MissionController mission = flyController5 != null ? flyController5.getMission() : null;
                    this.viewModel.missionController = mission;
                    if (mission != null) {
                        mission.addMissionListener((MissionCurrentListener) this.viewModel.missionCurrentListenerFlow.getValue());
                    }
                    FlyController flyController6 = (FlyController) mavFlyControlRepository.getFlyController();
                    MavlinkListenerHub vehicleState = flyController6 != null ? flyController6.getNavigation() : null;
                    this.viewModel.mavlinkHub = vehicleState;
                    if (vehicleState != null) {
                        vehicleState.addHudListener((VfrHudListener) this.viewModel.vfrHudListenerFlow.getValue());
                    }
                    // The wind, status-text and terrain listeners all attach to the navigation hub
                    // that was just stored in mavlinkHub.
                    MavlinkListenerHub vehicleState2 = this.viewModel.mavlinkHub;
                    if (vehicleState2 != null) {
                        WindListener windListener = (WindListener) this.viewModel.windListenerFlow.getValue();
                        Intrinsics.checkNotNull(windListener, "windListener");
                        if (!vehicleState2.getWindListeners().contains(windListener)) {
                            vehicleState2.getWindListeners().add(windListener);
                        }
                    }
                    MavlinkListenerHub vehicleState3 = this.viewModel.mavlinkHub;
                    if (vehicleState3 != null) {
                        vehicleState3.addSysStatusListener((StatusTextHandler) this.viewModel.statusTextListenerFlow.getValue());
                    }
                    MavlinkListenerHub vehicleState4 = this.viewModel.mavlinkHub;
                    if (vehicleState4 != null) {
                        vehicleState4.addTerrainListener((TerrainListener) this.viewModel.terrainListenerFlow.getValue());
                    }
                    FlyController flyController7 = (FlyController) mavFlyControlRepository.getFlyController();
                    if (flyController7 != null) {
                        flyController7.getCommand();
                    }
                    FlyController flyController8 = (FlyController) mavFlyControlRepository.getFlyController();
                    VehicleState heartbeatService = flyController8 != null ? flyController8.getHeartbeat() : null;
                    this.viewModel.storageService = heartbeatService;
                    if (heartbeatService != null) {
                        heartbeatService.addHeartbeatListener((HeartbeatListener) this.viewModel.heartbeatListenerFlow.getValue());
                    }
                    FlyController flyController9 = (FlyController) mavFlyControlRepository.getFlyController();
                    SensorMessageHub actuatorService = flyController9 != null ? (SensorMessageHub) flyController9.sensorService.getValue() : null;
                    this.viewModel.avoidanceHub = actuatorService;
                    if (actuatorService != null) {
                        ObstacleDistanceHandler obstacleDistanceHandler = (ObstacleDistanceHandler) this.viewModel.avoidanceListenerFlow.getValue();
                        Intrinsics.checkNotNull(obstacleDistanceHandler, "avoidanceListener");
                        if (!actuatorService.getListeners().contains(obstacleDistanceHandler)) {
                            actuatorService.getListeners().add(obstacleDistanceHandler);
                        }
                    }
                    FlyController flyController10 = (FlyController) mavFlyControlRepository.getFlyController();
                    // Alert, parameter and storage services are only stored on the viewModel; no
                    // listener is attached to them.
                    this.viewModel.alertListener = flyController10 != null ? (AlertListener) flyController10.alertService.getValue() : null;
                    FlyController flyController11 = (FlyController) mavFlyControlRepository.getFlyController();
                    this.viewModel.parameterService = flyController11 != null ? flyController11.getParameter() : null;
                    FlyController flyController12 = (FlyController) mavFlyControlRepository.getFlyController();
                    this.viewModel.storageController = flyController12 != null ? flyController12.getStorage() : null;
                    if (Intrinsics.areEqual("uav", "uav")) {
                        // Cancels any storage job from an earlier connect before launching a new
                        // one, so a reconnect does not leave the previous StorageInitializer run
                        // going alongside the new one.
                        Job job = this.viewModel.storageJob;
                        if (job != null) {
                            job.cancel((java.util.concurrent.CancellationException) null);
                        }
                        // The job is launched in viewModelScope, so it is cancelled when the
                        // viewModel is cleared.
                        this.viewModel.storageJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new StorageInitializer(this.viewModel).invoke(cont));
                    }
                } else {
                    // Disconnect only cancels the RCU job; this method does not remove the
                    // listeners that were added on connect.
                    this.viewModel.cancelRcuJob();
                }
                // connectedState is written last in both branches, so observers see the new value
                // only after registration or cancellation has finished.
                MutableStateFlow state = this.viewModel.connectedState;
                while (true) {
                    Object value = state.getValue();
                    if (androidx.fragment.app.u_2.B((Boolean) value, connected, state, value)) {
                        return unit;
                    }
                }
        }
    }
}
