/*
 * Keeps the latest wind report on the viewModel, recomputes the displayed heading with it, and
 * launches the wind speed announcement. The saved lastWind is also what
 * FlyControlPositionListener's onGlobalPosition passes to updateHeading.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import messages.Wind;

import com.divpundir.mavlink.definitions.common.GlobalPositionInt;

import kotlin.UnsignedKt;

import androidx.lifecycle.ViewModelKt;

/**
 * 风速监听器
 * 实现 WindListener 接口，监听风速相关数据
 * 收到风数据时保存该数据，并根据风向或当前全局位置的航向更新航向
 */
public final class WindListener implements mavlink.listeners.WindListener {

    public final FlyControlViewModel viewModel;

    public WindListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    @Override
    public final void onWind(Wind wind) {
        FlyControlViewModel flyControlViewModel = this.viewModel;
        // Saved before anything else, so later global position callbacks pair their heading with
        // this wind.
        flyControlViewModel.lastWind = wind;
        if (flyControlViewModel.isPx4()) {
            float f = wind.direction;
            // On PX4 the heading argument is the wind direction wrapped into 0 to 360: -90 becomes
            // 270, while 45 stays 45.
            FlyControlViewModel.updateHeading(flyControlViewModel, wind, f < 0.0f ? f + 360 : f);
        } else {
            // Other autopilots use the last global position heading in hundredths of a degree, so
            // 27000 gives 270.0; before any position has arrived, null is passed.
            GlobalPositionInt globalPositionMessage = (GlobalPositionInt) flyControlViewModel.globalPositionState.getValue();
            FlyControlViewModel.updateHeading(flyControlViewModel, wind,
                    globalPositionMessage != null ? Float.valueOf((float) UnsignedKt.uintToDouble(globalPositionMessage.getHdg() & 0xffff) / 100) : null);
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(flyControlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> AnnounceWindSpeedKt.announceWindSpeed(flyControlViewModel, wind, cont));
    }
}
