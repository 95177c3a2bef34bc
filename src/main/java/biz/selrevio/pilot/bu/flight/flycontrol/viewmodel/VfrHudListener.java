/*
 * Stores each VFR_HUD message in the viewModel's vfrHudState, then launches announceVfrHud in the
 * viewModel scope with the same message.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.divpundir.mavlink.definitions.common.VfrHud;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

/**
 * 无人机响应状态监听器
 * 实现 VfrHudListener 接口，监听无人机速度、高度、航向和垂直速度等状态信息
 * 收到 VfrHudState 后更新对应状态，并启动协程进行后续处理
 */
public final class VfrHudListener implements mavlink.listeners.VfrHudListener {

    public final FlyControlViewModel viewModel;

    public VfrHudListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    @Override
    public final void onVFRHud(VfrHud vfrHud) {
        Intrinsics.checkNotNullParameter(vfrHud, "vfrHud");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // The state write comes first, so the announcement coroutine starts only after vfrHudState
        // already holds this message.
        MutableStateFlow stateValue = flyControlViewModel.vfrHudState;
        while (true) {
            Object value = stateValue.getValue();
            if (stateValue.compareAndSet(value, vfrHud)) {
                break;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> AnnounceVfrHudKt.announceVfrHud(flyControlViewModel, vfrHud, cont));
    }
}
