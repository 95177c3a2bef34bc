package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

import mavlink.listeners.SystemEventListener;

import app.log.Log2;

import mavlink.AttitudeState;
import mavlink.CommandLongMessage;
import mavlink.MissionAckMessage;
import mavlink.RawImuMessage;
import mavlink.StatusTextMessage;

import app.ui.screens.SettingsComposablesKt;

/**
 * 遥测监听器
 * 实现 SystemEventListener 接口，监听飞行器遥测数据
 * 更新姿态和模式状态，并记录原始 IMU 数据
 */
public final class TelemetryListener implements SystemEventListener {

    public final FlyControlViewModel viewModel;

    public TelemetryListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    @Override
    public final void onCommandLong(CommandLongMessage commandLong) {
    }

    @Override
    public final void onHeartbeatExtra(AttitudeState attitude) {
        StringBuilder sb = new StringBuilder("onAttitude, attitude: ");
        sb.append(attitude);
        Log2.log(Log2.INSTANCE, sb.toString(), "FlyControlViewModel", 4);
        FlyControlViewModel flyControlViewModel = this.viewModel;
        MutableStateFlow stateValue = flyControlViewModel.attitudeState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.j(value, attitude)) {
                break;
            }
        }
        kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(flyControlViewModel), null, null, new AttitudeSpeechSender(attitude, flyControlViewModel, null), 3);
    }

    @Override
    public final void onMissionAck(MissionAckMessage missionAck) {
    }

    @Override
    public final void onModeChange(int mode) {
        // The mode is kept boxed as an Integer in modeState. No mapping to a mode name happens
        // here.
        MutableStateFlow stateValue = this.viewModel.modeState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.j(value, Integer.valueOf(mode))) {
                return;
            }
        }
    }

    @Override
    public final void onParamValue(RawImuMessage rawImu) {
        StringBuilder sb = new StringBuilder("onRawImu, rawIMU: ");
        sb.append(rawImu);
        Log2.log(Log2.INSTANCE, sb.toString(), "FlyControlViewModel", 4);
    }

    @Override
    public final void onStatusMessage(StatusTextMessage statusMessage) {
    }
}
