/*
 * Handles system-event callbacks for FlyControlViewModel, and only two of them change state:
 * onHeartbeatExtra stores the Attitude in attitudeState and launches the attitude speech
 * coroutine, and onModeChange stores the mode number in modeState. onParamValue only logs the
 * RawImu it receives, and the other three callbacks do nothing.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

import mavlink.listeners.SystemEventListener;

import app.log.Log2;

import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.CommandLong;
import com.divpundir.mavlink.definitions.common.MissionAck;
import com.divpundir.mavlink.definitions.common.ParamValue;
import com.divpundir.mavlink.definitions.common.Statustext;
import com.divpundir.mavlink.definitions.common.RawImu;
import com.divpundir.mavlink.definitions.common.ScaledImu2;
import com.divpundir.mavlink.definitions.common.ScaledImu3;
import com.divpundir.mavlink.definitions.common.Vibration;

import androidx.lifecycle.ViewModelKt;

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

    /**
     * Ignored: the ScaledImu3 payload is neither stored nor logged, and the same holds for the
     * Vibration and ScaledImu2 callbacks.
     */
    @Override
    public final void onCommandLong(ScaledImu3 commandLong) {
    }

    @Override
    public final void onHeartbeatExtra(Attitude attitude) {
        StringBuilder sb = new StringBuilder("onAttitude, attitude: ");
        sb.append(attitude);
        Log2.debugDefault(Log2.INSTANCE, sb.toString(), "FlyControlViewModel", 4);
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // The attitude is stored before the speech coroutine is launched, so the state already
        // holds it when that coroutine starts.
        MutableStateFlow stateValue = flyControlViewModel.attitudeState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.compareAndSet(value, attitude)) {
                break;
            }
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> AttitudeSpeechSenderKt.AttitudeSpeechSender(flyControlViewModel, attitude, cont));
    }

    @Override
    public final void onMissionAck(Vibration missionAck) {
    }

    @Override
    public final void onModeChange(int mode) {
        // The mode is boxed to an Integer and replaces the previous value unconditionally; the raw
        // number is kept without being mapped to a named mode.
        MutableStateFlow stateValue = this.viewModel.modeState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.compareAndSet(value, Integer.valueOf(mode))) {
                return;
            }
        }
    }

    @Override
    public final void onParamValue(RawImu rawImu) {
        // Only logs; the RawImu value is not kept in any state.
        StringBuilder sb = new StringBuilder("onRawImu, rawIMU: ");
        sb.append(rawImu);
        Log2.debugDefault(Log2.INSTANCE, sb.toString(), "FlyControlViewModel", 4);
    }

    @Override
    public final void onStatusMessage(ScaledImu2 statusMessage) {
    }
}
