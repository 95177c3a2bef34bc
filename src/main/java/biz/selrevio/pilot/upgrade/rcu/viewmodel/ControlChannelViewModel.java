/*
 * Publishes a list of ChannelControlledMode values in a flow that starts empty and exposes it
 * read-only through appStateState. The constructor launches the loader coroutine in viewModelScope
 * once both flows are set, and get_appStateFlow hands that loader the mutable flow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import app.rcu.RcuServiceController;

public final class ControlChannelViewModel extends ViewModel {

    public final RcuRepository rcuRepository;
    public final EventReportHandle eventReportHandle;
    /**
     * Taken from the repository once, at construction, and not used by this class's own methods.
     */
    public final RcuServiceController rcuServiceController;
    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<biz.selrevio.protocol.bu.rcu.ChannelControlledMode>> appStateFlow;
    public final kotlinx.coroutines.flow.StateFlow appStateState;

    public ControlChannelViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rcuRepository, "rcuRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();

        this.appStateFlow = ViewModelUtilsKt.emptyListFlow();

        this.appStateState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.appStateFlow);

        // Launched last so the loader never sees unset flows; it is cancelled along with
        // viewModelScope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ControlChannelListLoaderKt.loadControlChannelList(this, cont));
    }

    /** Written for the rebuild: [appStateFlow] under ControlChannelListLoader's name for it. */
    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<biz.selrevio.protocol.bu.rcu.ChannelControlledMode>> get_appStateFlow() {
        // Returns the mutable flow itself, so values written through it reach the readers of
        // appStateState.
        return appStateFlow;
    }
}
