package biz.selrevio.pilot.app.viewmodels;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Written for the rebuild (missing from the first commit), from its one caller: the lazy that
 * TelemetryViewModel's constructor builds right after its speed-unit state and then drops (nothing
 * reads it). It gives the read-only view of that speed unit, as the view models' lazy state views do.
 */
public final class TelemetryViewModelInitializer implements Function0<StateFlow> {
    private final TelemetryViewModel viewModel;

    public TelemetryViewModelInitializer(TelemetryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public StateFlow invoke() {
        return FlowKt.asStateFlow(viewModel._speedUnit);
    }
}
