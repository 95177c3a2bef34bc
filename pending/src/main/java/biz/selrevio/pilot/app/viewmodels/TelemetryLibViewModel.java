package biz.selrevio.pilot.app.viewmodels;

import androidx.lifecycle.ViewModel;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.i0_2;
import app.ui.screens.SettingsComposablesKt;

public final class TelemetryLibViewModel extends ViewModel {

    public final FlyControlRepository flyControlRepository;

    public final u2_2 mutableText;

    public final a2_2 text;

    /**
     * Collection starts as soon as the model is built, and text stays empty until the collector
     * writes to it.
     */
    public TelemetryLibViewModel(FlyControlRepository flyControlRepository) {
        super();
        r7.b_2.i2(flyControlRepository, "flyControlRepository");
        this.flyControlRepository = flyControlRepository;
        u2_2 mutableTextFlow = p.c("");
        this.mutableText = mutableTextFlow;
        this.text = new a2_2(mutableTextFlow);
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new TelemetryFlowCollectJob(this, null), 3);
    }
}
