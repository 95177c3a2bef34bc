package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.DisposableEffectResult;
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscService;
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscStopTask;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.DisposeTask;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel;
import util.ScopeUtils;

/**
 * Runs cleanup when the owning effect leaves composition. The kind decides whether the ESC service
 * is also stopped.
 */
public final class FlightSettingDisposable implements DisposableEffectResult {
    // 0: only the view model task runs; any other value also stops the ESC service.
    public final int kind;
    public final FlightControlSettingViewModel viewModel;

    public FlightSettingDisposable(FlightControlSettingViewModel flightControlSettingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = flightControlSettingViewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        FlightControlSettingViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.i0_2.B(ScopeUtils.viewModelScope(viewModel), null, null,
                        new DisposeTask(viewModel, null), 3);
                return;
            }
            default: {
                // This is the same view model cleanup as kind 0, and it starts before the ESC
                // service is touched.
                kotlinx.coroutines.i0_2.B(ScopeUtils.viewModelScope(viewModel), null, null,
                        new DisposeTask(viewModel, null), 3);
                EscService escService = viewModel.escService;
                // The service may be absent, and then only the view model cleanup runs.
                if (escService != null) {
                    kotlinx.coroutines.s1_2 job = escService.job;
                    if (job != null) {
                        // Cancel any current job first; a null job is skipped.
                        job.b(null);
                    }
                    escService.running = false;
                    // The stop task runs in the service's own scope, not the view model's, after
                    // running is set to false.
                    kotlinx.coroutines.i0_2.B(escService.scope, null, null, new EscStopTask(escService, null), 3);
                }
                return;
            }
        }
    }
}
