/*
 * Holds app-wide UI state: it keeps the injected repositories and APIs, re-exposes camera and link
 * flows, and creates mutable flows with read-only views. Construction launches coroutines in the
 * view-model scope: a preference observer, an upgrade check that runs only when isUavLite() is
 * false, and a startup task. isAnyConnected() takes a synchronous snapshot of cameras and link,
 * decides whether any connection counts, and writes that answer to GlobalFlags.enabled.
 */
package biz.selrevio.pilot.app.viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.ConnectionState;
import biz.selrevio.pilot.camera.model.CameraConnRepository;
import biz.selrevio.pilot.business.common.intent.http.AiModelApi;
import biz.selrevio.pilot.business.common.intent.http.UomIdentityApi;
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi;
import biz.selrevio.pilot.business.link.model.DefaultLinkConnection;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.preferences.SwitchingFlowMapper;
import app.camera.Manufacturer;
import global.GlobalFlags;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.screens.SettingsComposablesKt;

import java.util.Iterator;
import java.util.Map;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutines launched in viewModelScope are cancelled when the ViewModel is cleared, so the three
 * tasks live no longer than this instance.
 */
public final class AppViewModel extends ViewModel {
    public final AppPreferences userPreferences;
    public final CameraConnRepository cameraRepository;
    public final UpgradeApi upgradeApi;
    public final UomIdentityApi uomIdentityApi;

    public final SwitchingFlowMapper settings;
    public final StateFlow cameras;
    public final StateFlow cameraConnection;

    /**
     * Starts at 0.0F and has no read-only view, unlike flagState and optionalState.
     */
    public final MutableStateFlow floatState;
    public final MutableStateFlow flagState;
    /**
     * flag and optional are read-only views: writes go through flagState and optionalState,
     * observers collect these.
     */
    public final StateFlow flag;
    public final MutableStateFlow optionalState;
    public final StateFlow optional;
    public final StateFlow linkState;

    /**
     * Neither the constructor nor isAnyConnected assigns job or count.
     */
    public Job job;

    public int count;

    public AppViewModel(AppPreferences userPreferencesRepository,
                        CameraConnRepository cameraRepository,
                        DefaultLinkConnection syLinkRepository,
                        UpgradeApi upgradeApi,
                        UomIdentityApi uomIdentityApi,
                        AiModelApi aiModelApi,
                        Context context) {
        super();
        // These checks run before any field is set, so a null dependency stops construction and
        // the exception names the parameter.
        Intrinsics.checkNotNull(userPreferencesRepository, "userPreferencesRepository");
        Intrinsics.checkNotNull(cameraRepository, "cameraRepository");
        Intrinsics.checkNotNull(syLinkRepository, "syLinkRepository");
        Intrinsics.checkNotNull(upgradeApi, "upgradeApi");
        Intrinsics.checkNotNull(uomIdentityApi, "uomIdentityApi");
        Intrinsics.checkNotNull(aiModelApi, "aiModelApi");

        this.userPreferences = userPreferencesRepository;
        this.cameraRepository = cameraRepository;
        this.upgradeApi = upgradeApi;
        this.uomIdentityApi = uomIdentityApi;

        this.settings = new SwitchingFlowMapper(userPreferencesRepository.getPreferencesData(), 7);
        this.cameras = cameraRepository.connectionsFlow;
        this.cameraConnection = cameraRepository.streamsFlow;

        this.floatState = StateFlowKt.MutableStateFlow(0.0F);
        this.flagState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.flag = FlowKt.asStateFlow(flagState);
        // Starts as null, so readers of optional must handle null until something sets it.
        this.optionalState = StateFlowKt.MutableStateFlow(null);
        this.optional = FlowKt.asStateFlow(optionalState);
        // Every field is assigned before the launches below, because each task receives this and
        // may read fields as soon as it runs.
        this.linkState = syLinkRepository.isConnectedState;

        // Start background tasks in the view model scope; the upgrade check is skipped on UAV Lite.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreferenceObserver(this, null));
        if (!SettingsComposablesKt.isUavLite()) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckUpgradeLambda(context, this, null));
        }
        // launch returns at once, so the three tasks run concurrently in the same scope rather
        // than one after another.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppStartupTask(this, null));

    }

    /**
     * True if the device is legacy, a SIYI camera reports connected, or the link is up. Example:
     * one connected camera of another manufacturer, link false, not legacy gives false.
     */
    public final boolean isAnyConnected() {
        boolean legacyDevice = SettingsComposablesKt.isLegacyDevice();
        boolean cameraConnected = false;

        // An empty map skips the loop, leaving cameraConnected false.
        Map cameras = (Map) this.cameras.getValue();

        // Look for a connected SIYI camera
        Iterator it = cameras.entrySet().iterator();
        while (it.hasNext()) {
            CameraConnection cameraConnection = (CameraConnection) ((Map.Entry) it.next()).getValue();
            ConnectionState connectionState = (ConnectionState) cameraConnection.connectionState.getValue();
            boolean isConnected = connectionState.connected;
            // The connected test comes first, so getDeviceInfo is read only for connected cameras,
            // and the loop stops at the first SIYI match.
            if (isConnected && Manufacturer.SIYI.ordinal() == cameraConnection.getDeviceInfo().manufacturer.ordinal()) {
                cameraConnected = true;
                break;
            }
        }

        // Reads the link's current value once; later changes do not update a result already
        // returned.
        boolean linkConnected = ((Boolean) this.linkState.getValue()).booleanValue();

        boolean result = (legacyDevice || cameraConnected || linkConnected);
        // Written on every call, true or false, so the most recent call decides the global flag.
        GlobalFlags.enabled = result;
        return result;
    }
}
