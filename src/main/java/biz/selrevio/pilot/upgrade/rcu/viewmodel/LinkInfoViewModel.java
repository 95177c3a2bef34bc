/*
 * Publishes the remote control's link info, whether the relay link info is visible, and an error,
 * each as a writable flow with a read-only view. The constructor launches a link-info collector
 * and a start monitor in the view-model scope, and only then creates the lazy relay listener.
 * clear() stops the remote control service on models outside the 94/Pro94, 10-inch A2 and RD
 * groups. On 94/Pro94 models it instead removes the relay listener from the controller's link-info
 * listener list.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.rcuservice.IRemoteControl;
import biz.selrevio.protocol.bu.rcu.LinkInfo;
import biz.selrevio.protocol.bu.rcu.RepeatEnMode;

import app.log.Log2;
import app.rcu.RcuServiceController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import util.ModelUtil;

import java.util.List;

public final class LinkInfoViewModel extends ViewModel {
    public final EventReportHandle eventReportHandle;
    public final StateFlow error;
    public final MutableStateFlow errorState;
    public final Lazy linkListener$delegate;
    public final StateFlow linkInfo;
    public final MutableStateFlow linkInfoState;
    public long lastTimestamp;
    public final RcuRepository rcuRepository;
    public final RcuServiceController rcuServiceController;
    public final StateFlow visible;
    public final MutableStateFlow visibleState;

    public LinkInfoViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new LinkInfo());
        this.linkInfoState = MutableStateFlow;
        this.linkInfo = FlowKt.asStateFlow(MutableStateFlow);
        MutableStateFlow MutableStateFlow3 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.visibleState = MutableStateFlow3;
        // visible starts false, so the relay link info stays hidden until repeatModeTrans receives
        // OPEN.
        this.visible = FlowKt.asStateFlow(MutableStateFlow3);
        MutableStateFlow MutableStateFlow2 = StateFlowKt.MutableStateFlow(null);
        this.errorState = MutableStateFlow2;
        this.error = FlowKt.asStateFlow(MutableStateFlow2);
        Log2.debugDefault(Log2.INSTANCE, "LinkInfoViewModel init enter", "LinkInfoViewModel", 4);
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LinkInfoCollectCoroutineKt.collectLinkInfo(this, cont));
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LinkInfoStartMonitor(this).start(cont));
        // The listener is a Lazy that LinkInfoFactory builds on its first read, not here.
        this.linkListener$delegate = LazyKt.lazy(new LinkInfoFactory(this));
    }

    /**
     * Written for the rebuild (LinkInfoStartMonitor's target): the repeat (relay) mode an RC frame
     * reports; the relay link info is shown only while it is OPEN.
     */
    public final void repeatModeTrans(RepeatEnMode mode) {
        this.visibleState.setValue(mode == RepeatEnMode.OPEN);
    }

    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        // All three model checks must fail for the service to stop; on a 94/Pro94, 10-inch A2 or
        // RD model, the service keeps running after clear().
        if (!ModelUtil.isStandard94OrPro94Model() && !ModelUtil.isStandard10InchA2Model() && !ModelUtil.isRdVariant()) {
            if (rcuServiceController != null) {
                IRemoteControl remoteControl = rcuServiceController.getService();
                if (remoteControl != null) {
                    remoteControl.stopService();
                }
            }
        }
        // Only 94/Pro94 models remove the listener, so a 10-inch A2 model neither stops the
        // service nor removes a listener. Reading linkListener$delegate builds the listener if it
        // was never read.
        if (ModelUtil.isStandard94OrPro94Model() && (rcuServiceController != null)) {
            RelayLinkInfoListener listener = (RelayLinkInfoListener) this.linkListener$delegate.getValue();
            Lazy listeners = rcuServiceController.linkInfoListeners;
            // The list is fetched through the controller's Lazy on each access, and remove drops
            // the first entry equal to the listener.
            if (((List) listeners.getValue()).contains(listener)) {
                ((List) listeners.getValue()).remove(listener);
            }
        }
    }
}
