/*
 * Exposes a text state, starting as an empty string, as a read-only StateFlow over a
 * MutableStateFlow. Construction immediately launches TelemetryFlowCollectJob in the androidx
 * view-model scope, so the job starts with the view model and is cancelled when the view model is
 * cleared. The job receives this view model, and mutableText is public to it.
 */
package biz.selrevio.pilot.app.viewmodels;

import androidx.lifecycle.ViewModel;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import app.ui.screens.SettingsComposablesKt;
import kotlinx.coroutines.flow.FlowKt;

public final class TelemetryLibViewModel extends ViewModel {

    public final FlyControlRepository flyControlRepository;

    public final MutableStateFlow mutableText;

    public final StateFlow text;

    public TelemetryLibViewModel(FlyControlRepository flyControlRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flyControlRepository, "flyControlRepository");
        this.flyControlRepository = flyControlRepository;
        MutableStateFlow mutableTextFlow = StateFlowKt.MutableStateFlow("");
        this.mutableText = mutableTextFlow;
        this.text = FlowKt.asStateFlow(mutableTextFlow);
        // The launch is the last step, so both flows already exist when the job first runs.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TelemetryFlowCollectJob(this, null));
    }
}
