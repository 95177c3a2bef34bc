package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

import mavlink.listeners.PositionListener;

import app.log.Log2;

import mavlink.AltitudeMessage;
import mavlink.Gps2RawMessage;
import mavlink.GpsRawMessage;
import mavlink.HomePositionMessage;

import position.GlobalPositionMessage;

import runtime.Checks;

import app.ui.screens.SettingsComposablesKt;

/**
 * 飞行控制位置事件监听器
 * 实现 PositionListener 接口，监听全局位置、原始GPS数据、高度和Home点信息
 */
public final class FlyControlPositionListener implements PositionListener {

    public final FlyControlViewModel viewModel;

    public FlyControlPositionListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    @Override
    public final void onAltitude(AltitudeMessage altitudeMessage) {
        Checks.checkParameterNotNull(altitudeMessage, "altitude");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.altitudeState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.j(value, altitudeMessage)) {
                break;
            }
        }
        // Relative-altitude announcements start here only on PX4. Other autopilots get theirs from
        // onGlobalPosition, so each autopilot has exactly one announcing path.
        if (this.viewModel.isPx4Autopilot()) {
            kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(flyControlViewModel), null, null, new RelativeAltitudeAnnouncer(altitudeMessage, flyControlViewModel, null), 3);
        }
    }

    @Override
    public final void onGlobalPosition(GlobalPositionMessage position) {
        Checks.checkParameterNotNull(position, "position");
        Log2.log(Log2.INSTANCE, "onGlobalPosition, position: " + position, "FlyControlViewModel", 4);
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.globalPositionState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.j(value, position)) {
                break;
            }
        }
        // 航向为无符号 16 位的百分之一度
        FlyControlViewModel.updateHeading(flyControlViewModel, flyControlViewModel.lastWind, (float) Checks.unsignedToDouble(position.heading & 0xffff) / 100);
        // Heading is updated above for every autopilot. The mask first turns a sign-extended value
        // back into 0..65535: a heading of -29536 reads as 36000, which is 360.00 degrees.
        // lastWind is still null until the first wind message arrives. Past this check, only
        // non-PX4 goes on to the altitude announcer.
        if (this.viewModel.isPx4Autopilot()) {
            return;
        }
        kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(flyControlViewModel), null, null, new FlightAltitudeAnnouncer(flyControlViewModel, null), 3);
    }

    @Override
    public final void onGps2RawPosition(Gps2RawMessage position) {
        Checks.checkParameterNotNull(position, "position");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // Gps2Raw data is kept in no state here; it only reaches SatelliteSignalUpdate.
        kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(flyControlViewModel), null, null, new SatelliteSignalUpdate(position, flyControlViewModel, null), 3);
    }

    @Override
    public final void onGpsRawPosition(GpsRawMessage position) {
        Checks.checkParameterNotNull(position, "position");
        Log2.log(Log2.INSTANCE, "onGpsRawPosition, position: " + position, "FlyControlViewModel", 4);
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.gpsRawState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.j(value, position)) {
                break;
            }
        }
        // gpsRawState is written first, then the same message goes to AnnounceSatelliteSignal.
        kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(flyControlViewModel), null, null, new AnnounceSatelliteSignal(position, flyControlViewModel, null), 3);
    }

    @Override
    public final void onHomePosition(HomePositionMessage position) {
        Checks.checkParameterNotNull(position, "position");
        // Home position is only logged; no state changes.
        Log2.log(Log2.INSTANCE, "onHomePosition, position: " + position, "FlyControlViewModel", 4);
    }
}
