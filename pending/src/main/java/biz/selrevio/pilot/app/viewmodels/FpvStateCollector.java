/*
 * Handles flow values for an FpvViewModel, with the branch chosen by mode: 0 takes a Boolean
 * connection state, 1 takes a list of gripper device entities, and any other mode takes a map. On
 * connect, it sets armedMutable to true, reads each subsystem controller from the repository's fly
 * controller, registers the view model's listeners, and then sets up flight status, plane info,
 * battery and parameter reporting. On disconnect, it resets altitude, armed and the pending
 * action. The view model's pendingList is shared: mode 1 rebuilds it in place, and both mode 0 and
 * mode 1 hand that same list to the gripper controller as items. Each map entry is paired with the
 * view model in an FpvConnectionObserver.
 */
package biz.selrevio.pilot.app.viewmodels;

import alerts.AlertListener;
import app.log.Log2;
import app.telemetry.MavlinkListenerHub;
import app.ui.screens.SettingsComposablesKt;
import avoidance.AvoidanceService;
import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.MavFlyController;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController;
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity;
import heartbeat.VehicleState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import messages.GpsMode;
import messages.GripperDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FpvStateCollector implements FlowCollector {

    /**
     * Selects the emit branch: 0 for connection state, 1 for gripper device lists, and any other
     * value for maps of entries.
     */
    public final int mode;
    public final FpvViewModel viewModel;

    public FpvStateCollector(FpvViewModel fpvViewModel, int i) {
        this.mode = i;
        this.viewModel = fpvViewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        int i = this.mode;
        FpvViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                // The cast unboxes, so a null value here would throw a NullPointerException; the
                // flow must emit only non-null Booleans in mode 0.
                boolean connected = (Boolean) obj;
                androidx.compose.foundation.text.m1_2.z("connectionState: ", connected, Log2.INSTANCE, "FpvViewModel", 4);
                if (connected) {
                    Object previousArmed;
                    // Reads armedMutable and calls j with that value and TRUE, repeating until j
                    // returns true; every state update in this method uses this same
                    // read-and-retry shape.
                    do {
                        previousArmed = viewModel.armedMutable.getValue();
                    } while (!viewModel.armedMutable.j(previousArmed, Boolean.TRUE));
                    // The repository is asked for the fly controller again before each subsystem.
                    // Each controller field becomes null when no fly controller is present, and
                    // the listener step that follows is then skipped.
                    FlyController flyController = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.commandController = flyController != null ? ((MavFlyController) flyController).getCommand() : null;
                    FlyController flyController2 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.missionController = flyController2 != null ? ((MavFlyController) flyController2).getMission() : null;
                    FlyController flyController3 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.flyControlState = flyController3 != null ? ((MavFlyController) flyController3).getHeartbeat() : null;
                    VehicleState vehicleState = viewModel.flyControlState;
                    if (vehicleState != null) {
                        vehicleState.addHeartbeatListener((FpvHeartbeatListener) viewModel.heartbeatListener.getValue());
                    }
                    FlyController flyController4 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.gpsController = flyController4 != null ? ((MavFlyController) flyController4).getGps() : null;
                    GpsController gpsController = viewModel.gpsController;
                    if (gpsController != null) {
                        gpsController.addGpsListener((FpvTelemetryListener) viewModel.gpsListener.getValue());
                    }
                    FlyController flyController5 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.avoidanceController = flyController5 != null ? (AvoidanceService) ((MavFlyController) flyController5).actuatorService.getValue() : null;
                    AvoidanceService avoidanceService = viewModel.avoidanceController;
                    if (avoidanceService != null) {
                        FpvDistanceListener fpvDistanceListener = (FpvDistanceListener) viewModel.avoidanceListener.getValue();
                        // The contains check stops a repeated connect from adding the same
                        // distance listener twice. The command, parameter and gripper lists below
                        // use the same guard, while the heartbeat, GPS and terrain listeners are
                        // added without it.
                        if (!avoidanceService.getAvoidanceListeners().contains(fpvDistanceListener)) {
                            avoidanceService.getAvoidanceListeners().add(fpvDistanceListener);
                        }
                    }
                    FlyController flyController6 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.flightStatusManager = flyController6 != null ? ((MavFlyController) flyController6).getNavigation() : null;
                    MavlinkListenerHub mavlinkListenerHub = viewModel.flightStatusManager;
                    if (mavlinkListenerHub != null) {
                        FpvUasStateListener fpvUasStateListener = (FpvUasStateListener) viewModel.flightStatusListener.getValue();
                        if (!mavlinkListenerHub.getCommandListeners().contains(fpvUasStateListener)) {
                            mavlinkListenerHub.getCommandListeners().add(fpvUasStateListener);
                        }
                    }
                    MavlinkListenerHub mavlinkListenerHub2 = viewModel.flightStatusManager;
                    if (mavlinkListenerHub2 != null) {
                        mavlinkListenerHub2.addTerrainListener((FpvTerrainListener) viewModel.terrainListener.getValue());
                    }
                    FlyController flyController7 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.parameterController = flyController7 != null ? ((MavFlyController) flyController7).getParameter() : null;
                    ParameterController parameterController = viewModel.parameterController;
                    if (parameterController != null) {
                        FpvValueListener fpvValueListener = (FpvValueListener) viewModel.parameterListener.getValue();
                        u8.g_2 parameterListeners = parameterController.lazyState;
                        if (!((CopyOnWriteArrayList) parameterListeners.getValue()).contains(fpvValueListener)) {
                            ((CopyOnWriteArrayList) parameterListeners.getValue()).add(fpvValueListener);
                        }
                    }
                    FlyController flyController8 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    // telemetryController is only stored here; no listener is registered on it in
                    // this method.
                    viewModel.telemetryController = flyController8 != null ? (AlertListener) ((MavFlyController) flyController8).flightSettingService.getValue() : null;
                    FlyController flyController9 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.gripperController = flyController9 != null ? (GripperController) ((MavFlyController) flyController9).gripperService.getValue() : null;
                    GripperController gripperController = viewModel.gripperController;
                    if (gripperController != null) {
                        FpvViewModelHolder viewModelHolder = (FpvViewModelHolder) viewModel.gripperListener.getValue();
                        u8.g_2 gripperListeners = gripperController.lazyCache;
                        if (!((CopyOnWriteArrayList) gripperListeners.getValue()).contains(viewModelHolder)) {
                            ((CopyOnWriteArrayList) gripperListeners.getValue()).add(viewModelHolder);
                        }
                    }
                    GripperController gripperController2 = viewModel.gripperController;
                    if (gripperController2 != null) {
                        ArrayList arrayList = viewModel.pendingList;
                        // This assigns the pendingList instance itself, not a copy, so later clear
                        // and add calls in mode 1 change what the gripper controller sees.
                        gripperController2.items = arrayList;
                    }
                    FlyController flyController10 = ((MavFlyControlRepository) viewModel.flyControlRepository).getFlyController();
                    viewModel.batteryController = flyController10 != null ? ((MavFlyController) flyController10).getBattery() : null;
                    // These run after every controller field above has been assigned, so they see
                    // this connection's controllers rather than those left over from an earlier
                    // one.
                    FpvViewModel.observeFlyController(viewModel);
                    FpvViewModel.startFlightStatusReport(viewModel);
                    kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new PlaneInfoReporter(viewModel, null), 3);
                    BatteryController batteryController = viewModel.batteryController;
                    if (batteryController != null) {
                        // Battery reporting is set up only when both the battery controller and
                        // its readingsFlow exist; otherwise this connect skips it.
                        kotlinx.coroutines.flow.a2_2 readingsFlow = batteryController.readingsFlow;
                        if (readingsFlow != null) {
                            kotlinx.coroutines.flow.p0_2 batteryFlow = kotlinx.coroutines.flow.p.v(new BatteryStateCollector(viewModel, null), readingsFlow);
                            kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new kotlinx.coroutines.flow.q(batteryFlow, null), 3);
                        }
                    }
                    if ("uav".equals("uav")) {
                        kotlinx.coroutines.e0_2 viewModelScope = SettingsComposablesKt.getViewModelScope(viewModel);
                        ParameterController parameterController2 = viewModel.parameterController;
                        // When there is no parameter controller, startCheck receives a null flow.
                        kotlinx.coroutines.flow.u2_2 paramListFlow = parameterController2 != null ? parameterController2.paramListFlow : null;
                        viewModel.parameterValidation.startCheck(viewModelScope, paramListFlow);
                    }
                } else {
                    Object previousAltitude;
                    do {
                        previousAltitude = viewModel.altitudeMutable.getValue();
                    } while (!viewModel.altitudeMutable.j(previousAltitude, new Float(0.0f)));
                    Object previousArmed;
                    do {
                        previousArmed = viewModel.armedMutable.getValue();
                    } while (!viewModel.armedMutable.j(previousArmed, Boolean.FALSE));
                    Object previousAction;
                    do {
                        previousAction = viewModel.pendingActionMutable.getValue();
                    } while (!viewModel.pendingActionMutable.j(previousAction, GpsMode.NONE));
                }
                return unit;
            case 1:
                // Mode 1 rebuilds pendingList in place from the entities, and it publishes a
                // separate list of the same entities to missionItemsMutable.
                List<GripperDeviceEntity> list = (List) obj;
                viewModel.pendingList.clear();
                // A fresh list is published so that missionItemsMutable does not hold pendingList,
                // which is cleared and refilled on the next emission.
                ArrayList arrayList2 = new ArrayList();
                for (GripperDeviceEntity gripperDeviceEntity : list) {
                    // systemId and componentId are narrowed to byte, which keeps only their low 8
                    // bits: 200 becomes -56, and 300 becomes 44.
                    viewModel.pendingList.add(new GripperDevice((byte) gripperDeviceEntity.systemId, (byte) gripperDeviceEntity.componentId));
                    arrayList2.add(gripperDeviceEntity);
                }
                Object previousItems;
                do {
                    previousItems = viewModel.missionItemsMutable.getValue();
                } while (!viewModel.missionItemsMutable.j(previousItems, arrayList2));
                GripperController gripperController3 = viewModel.gripperController;
                // This points the current gripper controller at the rebuilt list. If there is no
                // gripper controller yet, the connect branch assigns the list once one exists.
                if (gripperController3 != null) {
                    ArrayList arrayList3 = viewModel.pendingList;
                    gripperController3.items = arrayList3;
                }
                return unit;
            default:
                // Each entry gets its own FpvConnectionObserver on the view model scope; an empty
                // map returns at once without creating any.
                Iterator it = ((Map) obj).entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return unit;
                    }
                    kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new FpvConnectionObserver((Map.Entry) it.next(), viewModel, null), 3);
                }
        }
    }
}
