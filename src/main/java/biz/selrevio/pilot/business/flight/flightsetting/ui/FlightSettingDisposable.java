/*
 * Runs the cleanup for a Compose DisposableEffect tied to the flight control settings view model.
 * dispose always launches a DisposeTask in the view model's scope. When kind is nonzero it also
 * cancels the ESC service's job, clears the service's upgrading flag and starts a SendCommand1Task
 * in the service's scope. It skips these ESC steps when the service is null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.ViewModelKt;
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController;
import biz.selrevio.core.flycontrol.controller.microservices.esc.SendCommand1Task;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.DisposeTask;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class FlightSettingDisposable implements DisposableEffectResult {
    // 0: only the view model task runs; any other value also stops the ESC service.
    public final int kind;
    public final FlightControlSettingViewModel viewModel;

    /**
     * The view model comes first and kind second, the reverse of the field order.
     */
    public FlightSettingDisposable(FlightControlSettingViewModel flightControlSettingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = flightControlSettingViewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        FlightControlSettingViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                // launch returns at once, so dispose never waits for this task, and if the view
                // model's scope is already cancelled the task's body does not run.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DisposeTask(viewModel));
                return;
            }
            default: {
                // This is the same task as in the zero case. The ESC steps below go on without
                // waiting for it, so the two launched tasks run in no guaranteed order.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DisposeTask(viewModel));
                EscController escService = viewModel.getEscService();
                if (escService != null) {
                    Job job = escService.getJob();
                    if (job != null) {
                        // A null cause cancels with the default CancellationException. The job
                        // stops only when its code next checks for cancellation, so it may still
                        // be running while the next lines clear the flag.
                        job.cancel(null);
                    }
                    escService.setUpgrading(false);
                    // The stop task (message rates back to normal) runs in the service's own
                    // scope, not the view model's, after the forwarding flag is cleared.
                    BuildersKt.launch(escService.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SendCommand1Task(escService).send(cont));
                }
                return;
            }
        }
    }
}
