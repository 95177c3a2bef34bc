package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import app.rcu.RcuServiceController;

/**
 * Exposes the app state list, which starts from emptyListFlow(). A single loader coroutine is
 * launched once at construction.
 */
public final class ControlChannelViewModel extends ViewModel {

    public final RcuRepository rcuRepository;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;
    public final kotlinx.coroutines.flow.u2_2 appStateFlow;
    public final kotlinx.coroutines.flow.a2_2 appStateState;

    public ControlChannelViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        r7.b_2.i2(rcuRepository, "rcuRepository");
        r7.b_2.i2(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();

        this.appStateFlow = ViewModelUtilsKt.emptyListFlow();

        this.appStateState = new kotlinx.coroutines.flow.a2_2(this.appStateFlow);

        // Launched last, so the loader finds appStateFlow already assigned.
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new ControlChannelListLoader(this, null), 3);
    }
}
