package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.rcuservice.IRemoteControl;
import biz.selrevio.protocol.bu.rcu.LinkInfo;

import app.log.Log2;
import app.rcu.RcuServiceController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.a2_2;
import util.ModelUtil;

import java.util.List;

/**
 * Link-info state. Visibility starts false and the error starts null.
 */
public final class LinkInfoViewModel extends ViewModel {
    public final EventReportHandle eventReportHandle;
    public final a2_2 error;
    public final MutableStateFlow errorState;
    public final Lazy linkListener$delegate;
    public final a2_2 linkInfo;
    public final MutableStateFlow linkInfoState;
    public long lastTimestamp;
    public final RcuRepository rcuRepository;
    public final RcuServiceController rcuServiceController;
    public final a2_2 visible;
    public final MutableStateFlow visibleState;

    public LinkInfoViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new LinkInfo());
        this.linkInfoState = MutableStateFlow;
        this.linkInfo = new a2_2(MutableStateFlow);
        MutableStateFlow MutableStateFlow3 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.visibleState = MutableStateFlow3;
        this.visible = new a2_2(MutableStateFlow3);
        MutableStateFlow MutableStateFlow2 = StateFlowKt.MutableStateFlow(null);
        this.errorState = MutableStateFlow2;
        this.error = new a2_2(MutableStateFlow2);
        Log2.log$default(Log2.INSTANCE, "LinkInfoViewModel init enter", "LinkInfoViewModel", 4);
        i0_2.B(ModelUtil.getViewModelScope(this), null, null, new LinkInfoCollectCoroutine(this, null), 3);
        i0_2.B(ModelUtil.getViewModelScope(this), null, null, new LinkInfoStartMonitor(this, null), 3);
        // clear() reads this lazy, which creates the listener if nothing used it before.
        this.linkListener$delegate = LazyKt.lazy(new LinkListenerFactory(this));
    }

    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        // The service is stopped only on models that are none of 94/Pro94, 10-inch A2 or the Rd
        // variant.
        if (!ModelUtil.isStandard94OrPro94Model() && !ModelUtil.isStandard10InchA2Model() && !ModelUtil.isRdVariant()) {
            if (rcuServiceController != null) {
                IRemoteControl remoteControl = rcuServiceController.remoteControl;
                if (remoteControl != null) {
                    remoteControl.stopService();
                }
            }
        }
        // The listener is removed only on 94/Pro94 models; on the 10-inch A2 the listener list is
        // left untouched.
        if (ModelUtil.isStandard94OrPro94Model() && (rcuServiceController != null)) {
            LinkInfoListener listener = (LinkInfoListener) this.linkListener$delegate.getValue();
            Lazy listeners = rcuServiceController.linkInfoListeners;
            if (((List) listeners.getValue()).contains(listener)) {
                ((List) listeners.getValue()).remove(listener);
            }
        }
    }
}
