package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlinx.coroutines.flow.u2_2;

import mavlink.VfrHudState;

import runtime.Checks;

import app.ui.screens.SettingsComposablesKt;

/**
 * 无人机响应状态监听器
 * 实现 VfrHudListener 接口，监听无人机速度、高度、航向和垂直速度等状态信息
 * 收到 VfrHudState 后更新对应状态，并启动协程进行后续处理
 */
public final class VfrHudListener implements listeners.VfrHudListener {

    public final FlyControlViewModel viewModel;

    public VfrHudListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    @Override
    public final void onVFRHud(VfrHudState vfrHud) {
        Checks.checkParameterNotNull(vfrHud, "vfrHud");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // vfrHudState is written before the same message is handed to AnnounceVfrHud, so the state
        // already holds it by then.
        u2_2 stateValue = flyControlViewModel.vfrHudState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.j(value, vfrHud)) {
                break;
            }
        }
        kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(flyControlViewModel), null, null, new AnnounceVfrHud(vfrHud, flyControlViewModel, null), 3);
    }
}
