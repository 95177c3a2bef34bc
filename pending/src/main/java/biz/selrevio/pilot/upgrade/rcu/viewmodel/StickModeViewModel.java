package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import app.rcu.RcuServiceController;
import app.ui.screens.SettingsComposablesKt;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import r7.b_2;

/**
 * Owns the stick-mode screen state; every dependency except context is passed through b_2.i2
 * before it is stored.
 */
public final class StickModeViewModel extends ViewModel {
    public final RcuRepository rcuRepository;
    public final TtsController ttsController;
    public final Context context;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;
    public final u2_2 statusFlow;
    public final a2_2 statusState;

    public StickModeViewModel(RcuRepository rcuRepository, TtsController ttsController, Context context, EventReportHandle eventReportHandle) {
        super();
        b_2.i2(rcuRepository, "rcuRepository");
        b_2.i2(ttsController, "ttsController");
        b_2.i2(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.ttsController = ttsController;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        // The controller is read once here, and the final field keeps that same instance for the
        // life of this view model.
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        // The status starts as null, so anything reading statusState must handle the empty value.
        this.statusFlow = p.c(null);
        this.statusState = new a2_2(statusFlow);
        // StickModeLoadJob is handed off last, after every field it may touch has been assigned.
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new StickModeLoadJob(this, null), 3);
    }
}
