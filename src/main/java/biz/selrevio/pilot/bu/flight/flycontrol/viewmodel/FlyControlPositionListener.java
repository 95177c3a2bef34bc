/*
 * Receives position-related MAVLink callbacks, copies them into FlyControlViewModel state flows,
 * and then launches announcement or signal coroutines in the viewModel's scope. Every state write
 * uses a compareAndSet retry loop that overwrites the previous value. isPx4() decides where
 * altitude announcements come from: PX4 vehicles announce from ALTITUDE messages, others from
 * GLOBAL_POSITION_INT. Global position updates also refresh the heading through updateHeading,
 * paired with the last wind saved by WindListener.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

import mavlink.listeners.PositionListener;

import app.log.Log2;

import com.divpundir.mavlink.definitions.common.Altitude;
import com.divpundir.mavlink.definitions.common.Gps2Raw;
import com.divpundir.mavlink.definitions.common.GpsRawInt;
import com.divpundir.mavlink.definitions.common.HomePosition;

import com.divpundir.mavlink.definitions.common.GlobalPositionInt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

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
    public final void onAltitude(Altitude altitudeMessage) {
        Intrinsics.checkNotNullParameter(altitudeMessage, "altitude");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.altitudeState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.compareAndSet(value, altitudeMessage)) {
                break;
            }
        }
        // Only PX4 announces relative altitude here; for other autopilots, onGlobalPosition
        // launches the altitude announcement instead.
        if (this.viewModel.isPx4()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new RelativeAltitudeAnnouncer(altitudeMessage, flyControlViewModel).invoke(cont));
        }
    }

    @Override
    public final void onGlobalPosition(GlobalPositionInt position) {
        Intrinsics.checkNotNullParameter(position, "position");
        Log2.debugDefault(Log2.INSTANCE, "onGlobalPosition, position: " + position, "FlyControlViewModel", 4);
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.globalPositionState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.compareAndSet(value, position)) {
                break;
            }
        }
        // 航向为无符号 16 位的百分之一度
        FlyControlViewModel.updateHeading(flyControlViewModel, flyControlViewModel.lastWind, (float) kotlin.UnsignedKt.uintToDouble(position.getHdg() & 0xffff) / 100);
        // The heading has already been refreshed for every autopilot type; on PX4 only the
        // altitude announcement is skipped.
        if (this.viewModel.isPx4()) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new FlightAltitudeAnnouncer(flyControlViewModel).invoke(cont));
    }

    @Override
    public final void onGps2RawPosition(Gps2Raw position) {
        Intrinsics.checkNotNullParameter(position, "position");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // Gps2Raw is not stored in any state; it only drives the satellite signal update
        // coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> SatelliteSignalUpdateKt.satelliteSignalUpdate(flyControlViewModel, position, cont));
    }

    @Override
    public final void onGpsRawPosition(GpsRawInt position) {
        Intrinsics.checkNotNullParameter(position, "position");
        Log2.debugDefault(Log2.INSTANCE, "onGpsRawPosition, position: " + position, "FlyControlViewModel", 4);
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.gpsRawState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.compareAndSet(value, position)) {
                break;
            }
        }
        // gpsRawState already holds this message when the announcement coroutine starts, because
        // the write happens before the launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> AnnounceSatelliteSignalKt.announceSatelliteSignal(flyControlViewModel, position, cont));
    }

    @Override
    public final void onHomePosition(HomePosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        // Home position is only logged; nothing in the viewModel changes.
        Log2.debugDefault(Log2.INSTANCE, "onHomePosition, position: " + position, "FlyControlViewModel", 4);
    }
}
