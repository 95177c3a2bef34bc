/*
 * Reacts to one of two DroneHomeViewModel flows, chosen by kind. With kind 0 it takes booleans:
 * true fetches the battery and camera controllers from the fly control repository and registers
 * the view model's listeners on them, and false removes the battery listener. Any other kind takes
 * JSON strings and parses each non-empty one into a UserInfo for mutableUserInfo.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController;
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;

import com.google.gson.Gson;
import camera.CameraListener;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DroneHomeFlowCollector implements FlowCollector {

    public DroneHomeFlowCollector(DroneHomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    public final int kind;
    public final DroneHomeViewModel viewModel;

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (kind) {
            case 0:
                if (((Boolean) object).booleanValue()) {
                    MavFlyControlRepository repository = (MavFlyControlRepository) this.viewModel.flyControlRepository;
                    FlyController flyController = (FlyController) repository.getFlyController();
                    BatteryController battery = flyController == null ? null : flyController.getBattery();
                    // The battery controller is kept in the view model so the false branch removes
                    // the listener from the same controller it was added to. The camera listener
                    // is not removed on false.
                    this.viewModel.batteryController = battery;
                    if (battery != null) {
                        battery.addBatteryListener((mavlink.listeners.BatteryStatusListener) this.viewModel.provider.getValue());
                    }
                    // The fly controller is fetched a second time here. Either fetch can be null,
                    // and then that listener is skipped.
                    FlyController flyController2 = (FlyController) repository.getFlyController();
                    CameraController camera = flyController2 == null ? null : flyController2.getCamera();
                    if (camera != null) {
                        camera.addCameraListener((CameraListener) this.viewModel.stateFactory.getValue());
                    }
                } else {
                    BatteryController batteryController = this.viewModel.batteryController;
                    // When batteryController is null, for example after a true that found no fly
                    // controller, nothing is removed.
                    if (batteryController != null) {
                        batteryController.removeBatteryListener((mavlink.listeners.BatteryStatusListener) this.viewModel.provider.getValue());
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                String json = (String) object;
                // An empty string is skipped, so the stored user info keeps its value. A non-empty
                // string is parsed with Gson and replaces that value in a compareAndSet retry
                // loop.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(json, "")) {
                    UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
                    MutableStateFlow userInfoFlow = this.viewModel.mutableUserInfo;
                    Object previous;
                    do {
                        previous = userInfoFlow.getValue();
                        UserInfo oldInfo = (UserInfo) previous;
                    } while (!userInfoFlow.compareAndSet(previous, userInfo));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
