package biz.selrevio.pilot.app.viewmodels;

import androidx.lifecycle.ViewModel;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.i0_2;
import app.ui.screens.SettingsComposablesKt;
import kotlinx.coroutines.flow.FlowKt;

public final class TelemetryLibViewModel extends ViewModel {

    public final FlyControlRepository flyControlRepository;

    public final MutableStateFlow mutableText;

    public final StateFlow text;

    /**
     * Collection starts as soon as the model is built, and text stays empty until the collector
     * writes to it.
     */
    public TelemetryLibViewModel(FlyControlRepository flyControlRepository) {
        super();
        r7.b_2.i2(flyControlRepository, "flyControlRepository");
        this.flyControlRepository = flyControlRepository;
        MutableStateFlow mutableTextFlow = StateFlowKt.MutableStateFlow("");
        this.mutableText = mutableTextFlow;
        this.text = FlowKt.asStateFlow(mutableTextFlow);
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new TelemetryFlowCollectJob(this, null), 3);
    }
}
