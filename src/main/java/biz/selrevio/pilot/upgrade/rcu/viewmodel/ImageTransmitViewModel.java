/*
 * Holds the image-transmission settings of the remote control unit as pairs of a writable
 * MutableStateFlow and a read-only StateFlow view. The constructor seeds each pair with a default
 * and then launches coroutines in the view-model scope that load values into them. Extra mode,
 * polling and hardware coroutines start only when the ModelUtil model checks pass.
 * applyFrequencyBand launches a band-change job only while busyState or loadingState is true.
 * clear() stops the remote control's transfer, resets its defaults, stops its test, detaches the
 * lazily built listener and cancels the one polling job that is kept.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import androidx.compose.foundation.text.m1_2;
import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository;
import biz.selrevio.pilot.rcuservice.IRemoteControl;
import biz.selrevio.protocol.bu.rcu.DownBandWidth;
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;
import biz.selrevio.protocol.bu.rcu.ImageTransMode;

import app.rcu.RcuServiceController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UByte;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import util.ModelUtil;

import com.reebot.unigcs.R;

import java.util.concurrent.CancellationException;

public final class ImageTransmitViewModel extends ViewModel {
    public final StateFlow autoSwitch;
    public final MutableStateFlow autoSwitchState;
    public final StateFlow bandwidth;
    public final MutableStateFlow bandwidthState;
    /**
     * The busy and loading flags have no read-only view; applyFrequencyBand reads both to decide
     * whether a band change may start.
     */
    public final MutableStateFlow busyState;
    public final StateFlow<ImageTransChannelAdaption> channelAdaption;
    public final MutableStateFlow channelAdaptionState;
    public final StateFlow connected;
    public final MutableStateFlow connectedState;
    public final Context context;
    public final StateFlow deviceInfo;
    public final StateFlow error;
    public final MutableStateFlow errorState;
    public final EventReportHandle eventReportHandle;
    public final StateFlow frequencyBand;
    public final MutableStateFlow loadingState;
    /**
     * Lazily built ImageTransmitState; clear() removes it from the controller, and reading it
     * there builds it if nothing has read it before.
     */
    public final Lazy listener$delegate;
    /**
     * listening and polling are set true only in the 94/Pro94 and 10-inch A2 model branch of the
     * constructor, and clear() sets both back to false.
     */
    public boolean listening;
    public final StateFlow mode;
    public final MutableStateFlow modeState;
    public final StateFlow pending;
    public final MutableStateFlow pendingState;
    public boolean polling;
    /**
     * The only launched job kept in a field; it stays null on models that skip the polling branch,
     * which is why clear() checks it before cancelling.
     */
    public Job pollingJob;
    public final StateFlow recording;
    public final MutableStateFlow recordingState;
    public final RcuRepository rcuRepository;
    public final StateFlow sending;
    public final MutableStateFlow sendingState;
    public final RcuServiceController rcuServiceController;
    public final AppPreferences userPreferences;
    public final StateFlow warning;
    public final MutableStateFlow warningState;

    public ImageTransmitViewModel(Context context, EventReportHandle eventReportHandle, AppPreferences userPreferencesRepository, RcuRepository rcuRepository) {
        this.rcuRepository = rcuRepository;
        this.context = context;
        this.userPreferences = userPreferencesRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        // The cast makes a SIYISerialRcuConnRepository a precondition: any other RcuRepository
        // throws ClassCastException here, before any flow exists.
        this.deviceInfo = ((SIYISerialRcuConnRepository) rcuRepository).getDeviceInfo();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(ImageTransMode.STANDARD);
        this.modeState = MutableStateFlow;
        this.mode = FlowKt.asStateFlow(MutableStateFlow);
        MutableStateFlow MutableStateFlow2 = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.autoSwitchState = MutableStateFlow2;
        this.autoSwitch = FlowKt.asStateFlow(MutableStateFlow2);
        MutableStateFlow MutableStateFlow3 = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.connectedState = MutableStateFlow3;
        this.connected = FlowKt.asStateFlow(MutableStateFlow3);
        MutableStateFlow MutableStateFlow4 = StateFlowKt.MutableStateFlow(DownBandWidth.DOWN_10M);
        this.bandwidthState = MutableStateFlow4;
        this.bandwidth = FlowKt.asStateFlow(MutableStateFlow4);
        MutableStateFlow MutableStateFlow5 = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.recordingState = MutableStateFlow5;
        this.recording = FlowKt.asStateFlow(MutableStateFlow5);
        MutableStateFlow MutableStateFlow6 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.busyState = MutableStateFlow6;
        this.frequencyBand = rcuRepository.getFrequencyBand();
        // Channel adaption starts disabled, with an unsigned byte of 0 boxed through UnsignedBox.
        MutableStateFlow MutableStateFlow7 = StateFlowKt.MutableStateFlow(new ImageTransChannelAdaption(false, app.rcu.decode.UnsignedBox.ubyte((byte) 0)));
        this.channelAdaptionState = MutableStateFlow7;
        this.channelAdaption = FlowKt.asStateFlow(MutableStateFlow7);
        // error, pending and warning all start null, so a null value means nothing has been posted
        // to them yet.
        MutableStateFlow MutableStateFlow8 = StateFlowKt.MutableStateFlow(null);
        this.errorState = MutableStateFlow8;
        this.error = FlowKt.asStateFlow(MutableStateFlow8);
        MutableStateFlow MutableStateFlow9 = StateFlowKt.MutableStateFlow(null);
        this.pendingState = MutableStateFlow9;
        this.pending = FlowKt.asStateFlow(MutableStateFlow9);
        MutableStateFlow MutableStateFlow11 = StateFlowKt.MutableStateFlow(null);
        this.warningState = MutableStateFlow11;
        this.warning = FlowKt.asStateFlow(MutableStateFlow11);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        MutableStateFlow MutableStateFlow10 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.sendingState = MutableStateFlow10;
        this.sending = FlowKt.asStateFlow(MutableStateFlow10);
        // The listener is built by ImageTransmitStateFactory on its first read, not here; clear()
        // is one such read.
        this.listener$delegate = LazyKt.lazy(new ImageTransmitStateFactory(this));
        // Each launch starts its own coroutine with the default start, so the loaders run side by
        // side and none waits for another. detectRegion takes no continuation, so that coroutine
        // ends as soon as the call returns.
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> { RegionDetectionCoroutineKt.detectRegion(this); return Unit.INSTANCE; });
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ImageTransModeCollectorKt.collectImageTransMode(this, cont));
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DownBandWidthLoader(this).load(cont));
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImageTransmitSettingLoader(this).load(cont));
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ImageChannelAdaptionUpdateJobKt.ImageChannelAdaptionUpdateJob(this, cont));
        // requestState launches a RequestStateLoader after the five coroutines above; it is
        // public, so it can also be called again later.
        requestState();
        // The same model check guards this block and the next. On any other model, neither the
        // mode coroutine nor the poller and polling loop start, and pollingJob stays null.
        if (ModelUtil.isStandard94OrPro94Model() || ModelUtil.isStandard10InchA2Model()) {
            BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ImageTransmitModeCoroutineKt.imageTransmitMode(this, cont));
        }
        if (ModelUtil.isStandard94OrPro94Model() || ModelUtil.isStandard10InchA2Model()) {
            this.listening = true;
            // The poller and the polling loop receive the coroutine scope as well as the
            // continuation, unlike the loaders above, which get only the continuation.
            BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImageTransmitPoller(this).run(scope, cont));
            this.polling = true;
            this.pollingJob = BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImageTransmitPollingLoop(this).poll(scope, cont));
        }
        // Only the 10-inch A2 model loads the hardware variant; the encrypt-mode load after it
        // runs on every model.
        if (ModelUtil.isStandard10InchA2Model()) {
            BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HardwareVariantLoader(this).invoke(scope, cont));
        }
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImageEncryptModeLoad(this).invoke(cont));
    }

    /**
     * Each call launches a new RequestStateLoader, and calls are not merged, so two quick calls
     * run two loads side by side.
     */
    public final void requestState() {
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RequestStateLoader(this).load(cont));
    }

    public final void applyFrequencyBand(ImageTransFrequencyBand band) {
        // A band change proceeds when either flag is true; for example busy=false with
        // loading=true still launches the job.
        if (((Boolean) this.busyState.getValue()).booleanValue() || ((Boolean) this.loadingState.getValue()).booleanValue()) {
            MutableStateFlow mutableStateFlow = this.connectedState;
            // The compare-and-set loop retries until it wins, so connectedState ends false
            // whatever another writer stored in between; it is written before the job launches.
            do {
            } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), false));
            // The job receives the band as given, and the method returns without waiting for the
            // job.
            BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImageTransmitFrequencyBandJob(this, band).invoke(scope, cont));
            return;
        }
        // Neither flag is set: the receiver is not connected, so only notify the user.
        m1_2.x(this.context, R.string.rcu_receiver_not_connected, this.context, 0);
    }

    /**
     * Each remote-control call re-reads rcuServiceController.remoteControl and is skipped when it
     * or the controller is null, so with no controller clear() only resets the flags and cancels
     * the job. The steps run in order: stop the transfer, reset the defaults, stop the test, then
     * remove the listener.
     */
    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            IRemoteControl remoteControl = rcuServiceController.remoteControl;
            if (remoteControl != null) {
                remoteControl.stopTransfer();
            }
        }
        if (rcuServiceController != null) {
            IRemoteControl remoteControl = rcuServiceController.remoteControl;
            if (remoteControl != null) {
                remoteControl.resetDefaults();
            }
        }
        if (rcuServiceController != null) {
            IRemoteControl remoteControl = rcuServiceController.remoteControl;
            if (remoteControl != null) {
                remoteControl.stopTest();
            }
        }
        if (rcuServiceController != null) {
            // Reading listener$delegate here builds the ImageTransmitState if nothing had read it
            // yet, so a listener may be created only to be removed.
            rcuServiceController.removeReceiverListener((ImageTransmitState) this.listener$delegate.getValue());
        }
        this.listening = false;
        this.polling = false;
        Job job = this.pollingJob;
        if (job != null) {
            // A null cause gives the job the default cancellation; only pollingJob is cancelled
            // here, and the other launched coroutines are not touched.
            job.cancel((CancellationException) null);
        }
    }
}
