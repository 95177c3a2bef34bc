/*
 * Maps each heartbeat's fault flag onto heartbeatOkState and also copies the flag into the
 * viewModel's ttsController. A fault forces the state to false. A fault-free heartbeat sets it to
 * true only when errorState is HighErrorCode.OK.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import vehicle.VehicleInfo;

import kotlinx.coroutines.flow.MutableStateFlow;

import messages.HighErrorCode;

import kotlin.jvm.internal.Intrinsics;

/**
 * 心跳监听器
 * 实现 HeartbeatListener 接口，根据心跳数据更新心跳状态
 */
public final class HeartbeatListener implements mavlink.listeners.HeartbeatListener {

    public final FlyControlViewModel viewModel;

    public HeartbeatListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    /**
     * 处理心跳消息回调
     * 记录心跳中的故障标志，并据此更新心跳状态
     *
     * @param heartbeatInfo 心跳信息数据
     */
    @Override
    public final void onHeatBeat(VehicleInfo heartbeatInfo) {
        Intrinsics.checkNotNullParameter(heartbeatInfo, "heartbeatInfo");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // The assignment stores the fault flag on ttsController, and that same value picks the
        // branch: fault true gives heartbeatOkState false whatever errorState holds.
        if (flyControlViewModel.ttsController.fault = heartbeatInfo.fault) {
            MutableStateFlow stateValue = flyControlViewModel.heartbeatOkState;
            while (true) {
                Object value = stateValue.getValue();
                ((Boolean) value).booleanValue();
                if (stateValue.compareAndSet(value, Boolean.FALSE)) {
                    break;
                }
            }
        } else if (flyControlViewModel.errorState.getValue() == HighErrorCode.OK) {
            MutableStateFlow stateValue2 = flyControlViewModel.heartbeatOkState;
            while (true) {
                Object value2 = stateValue2.getValue();
                ((Boolean) value2).booleanValue();
                if (stateValue2.compareAndSet(value2, Boolean.TRUE)) {
                    return;
                }
            }
        }
    }
}
