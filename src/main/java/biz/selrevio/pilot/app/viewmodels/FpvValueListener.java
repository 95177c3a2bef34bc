/*
 * Stores each float from the listener in FpvViewModel.altitudeMutable, then checks altitudeFlow to
 * set armedMutable and the global hideScrim flag.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.screens.Extensions;
import mavlink.listeners.FloatListener;

public final class FpvValueListener implements FloatListener {
    public final FpvViewModel viewModel;

    public FpvValueListener(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    @Override
    public final void onValue(float value) {
        FpvViewModel fpvViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = fpvViewModel.altitudeMutable;
        Object previous;
        do {
            previous = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(previous, Float.valueOf(value)));
        kotlinx.coroutines.flow.StateFlow altitudeFlow = fpvViewModel.altitudeFlow;
        // The checks read altitudeFlow, not the value just received, and use exact float equality:
        // 0.0 or 1.0 sets armedMutable to TRUE, and nothing here ever sets it back to false.
        if (((Number) altitudeFlow.getValue()).floatValue() == 0.0F
                || ((Number) altitudeFlow.getValue()).floatValue() == 1.0F) {
            MutableStateFlow armedMutable = fpvViewModel.armedMutable;
            Object previousArmed;
            do {
                previousArmed = armedMutable.getValue();
            } while (!armedMutable.compareAndSet(previousArmed, Boolean.TRUE));
        }
        if (((Number) altitudeFlow.getValue()).floatValue() == 1.0F) {
            // hideScrim is static, so it is set process-wide, and it is only ever set to true
            // here.
            Extensions.hideScrim = true;
        }
    }
}
