/*
 * Routes values from Kotlin flows into app state. One collector class serves many subscribers,
 * each built with an integer mode and a target object. Every emitted value goes through emit,
 * which switches on the mode and either handles the value inline or hands it to a, d, e or f,
 * which switch on the same mode again. The target is cast to whatever type each mode expects, so
 * mode and target must be paired correctly when the collector is built, or the first emission
 * fails with a ClassCastException. Handlers write results into the target's state flows, rebuild
 * camera connections and stream pushers, show overlays and system notifications, or wire
 * flight-control services into view models and launch their loading coroutines.
 */
package androidx.compose.ui.platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;


import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.PusherOptions;
import biz.selrevio.camera.StreamPushStarter;
import biz.selrevio.camera.controller.SiyiCameraController;
import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController;
import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController;
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController;
import biz.selrevio.pilot.app.MainApplication;
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel;
import biz.selrevio.pilot.app.viewmodels.TelemetryLibViewModel;
import biz.selrevio.pilot.camera.model.CameraConnRepository;
import biz.selrevio.pilot.camera.model.CameraDeviceInfo;
import biz.selrevio.pilot.camera.model.CameraEventHandler;
import biz.selrevio.pilot.camera.model.CameraName;
import biz.selrevio.pilot.camera.model.CameraSettingData;
import biz.selrevio.pilot.camera.model.InitialCallbackHandler;
import biz.selrevio.pilot.camera.model.InitialStatusCollector;
import biz.selrevio.pilot.camera.model.InitialStatusForwarder;
import biz.selrevio.pilot.camera.model.MessageForwarder;
import biz.selrevio.pilot.camera.model.ReplacedMessageForwarder;
import biz.selrevio.pilot.camera.model.ReplacedStatusCollector;
import biz.selrevio.pilot.camera.model.StatusChangeHandler;
import biz.selrevio.pilot.camera.model.StatusFlowCollector;
import biz.selrevio.pilot.camera.model.StatusOnRecordRetryHandler;
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo;
import biz.selrevio.pilot.bu.flight.flightsetting.model.CalibrationStateSyncCoroutineKt;
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightCalibrationViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningSyncCoroutineKt;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationReadCoroutine;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationReadCoroutine2Kt;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationStarterKt;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeEventHandler;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSummaryViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.LoadEscCalibrationState;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.LoadEscCalibrationState2Kt;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationHeartbeatListener;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcSettingSyncCoroutineKt;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshCalibrationStateContinuation;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.UomCaacRepository;
import biz.selrevio.pilot.gnss.viewmodel.GNSSViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchCheck3;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModelDebug;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel;
import biz.selrevio.pilot.rcuservice.RemoteControlService;
import biz.selrevio.pilot.rcuservice.overlay.NotificationHelper;
import biz.selrevio.pilot.rcuservice.overlay.OverlayNotice;
import biz.selrevio.pilot.rcuservice.overlay.OverlayNotifier;
import biz.selrevio.pilot.rcuservice.overlay.OverlayNotifyContent;
import biz.selrevio.pilot.rcuservice.overlay.OverlayType;
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo;
import biz.selrevio.protocol.bu.rcu.BindingState;
import biz.selrevio.protocol.bu.rcu.ChannelValue;
import biz.selrevio.protocol.bu.rcu.DeviceInfo;
import biz.selrevio.protocol.bu.rcu.FirmwareType;
import biz.selrevio.protocol.bu.rcu.LinkInfo;
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus;
import biz.selrevio.protocol.bu.rcu.SystemLedStatus;
import biz.selrevio.protocol.bu.rcu.TransFileProgress;
import biz.selrevio.protocol.streampusher.AndroidStreamPusher;
import biz.selrevio.protocol.streampusher.AndroidStreamPusherHolder;


import com.google.gson.Gson;
import com.reebot.unigcs.R;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.lifecycle.ViewModelKt;
import vehicle.VehicleState;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import app.log.FileLogger;
import app.log.Log2;
import app.log.LogState;
import status.StatusMessageHub;
import identity.RequestSigner;
import upgrade.UpgradeState;
import app.video.decoder.VideoConfig;

/**
 * Flow collector that dispatches each emitted value, by the mode in {@link #a}, to the handler
 * for the target object held in {@link #b}.
 */
public final class SwitchingFlowCollector implements FlowCollector {
    /**
     * Mode selector read by every method. Values 0 to 27 each have a branch in emit. Any other
     * value falls to emit's default branch, which treats the emitted value as a List and passes it
     * to e.
     */
    public final int a;
    /**
     * Untyped target, cast separately by each branch: for example a CameraConnection for mode 3, a
     * CameraConnRepository for mode 8 and a MutableStateFlow for mode 4. A wrong pairing is not
     * caught here; it only surfaces on the first emission.
     */
    public final Object b;

    /**
     * Stores the pair without any checks, so construction never fails; a bad mode and target
     * combination is only discovered when a value arrives.
     */
    public SwitchingFlowCollector(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Float handler reached from emit for modes 0 and 27. Mode 0 does nothing. Every other mode
     * treats the target as a MutableState holding an Offset and adds delta to its x coordinate
     * only.
     */
    public final Object a(float delta, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object target = this.b;
        switch (this.a) {
            case 0:
                // R8-merged Compose UI internals (j4_2 scroll/drag delta dispatch): the app never creates mode 0
                return unit;
            default:
                // The cast assumes the state holds an Offset; any other stored type fails here.
                MutableState state = (MutableState) target;
                Offset packedValue = (Offset) state.getValue();
                // When the state holds null, nothing is written and the delta is dropped rather
                // than accumulated for later.
                if (packedValue != null) {
                    long packed = b0.c_2.a(packedValue);
                    // Shift the high (x) half by delta, keep the low (y) half.
                    long shifted = InlineClassHelperKt.packFloats(Float.intBitsToFloat((int) (packed >> 32)) + delta,
                            Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                    // Worked example: a stored offset of x=10.0 and y=5.0 with delta 2.5 gives
                    // x=12.5 and y=5.0. The y half is carried over bit for bit, and the new packed
                    // value is written back to the same state.
                    state.setValue(b0.c_2.box(shifted));
                }
                return unit;
        }
    }

    /**
     * String handler for modes 6 and 7. Mode 6 parses user JSON into the UserViewModel's user
     * state. The default branch, which mode 7 reaches, stores the string as the latest telemetry
     * log path on TelemetryLibViewModel.
     */
    public final Object d(String str, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object target = this.b;
        switch (this.a) {
            case 6:
                // An empty string is skipped, so the last parsed UserInfo stays in place. Any
                // other text goes to Gson, and a Gson parse exception on malformed JSON propagates
                // out of this collector.
                if (!Intrinsics.areEqual(str, "")) {
                    UserInfo userInfo = new Gson().fromJson(str, UserInfo.class);
                    MutableStateFlow userInfoState = ((UserViewModel) target).userInfoState;
                    Object current;
                    // Compare-and-set retry loop: read the current value, try to swap in the new
                    // one, and repeat if another writer changed it in between. The new value does
                    // not depend on the old one, so the first swap that isn't raced ends the loop.
                    do {
                        current = userInfoState.getValue();
                    } while (!userInfoState.compareAndSet(current, userInfo));
                }
                return unit;
            default:
                // Unlike mode 6, this branch has no empty-string filter: every path, including an
                // empty one, is logged and replaces the stored path.
                Log2.debugDefault(Log2.INSTANCE, "latestTLogPath: " + str, "TelemetryLibViewModel", 4);
                MutableStateFlow tlogPathState = ((TelemetryLibViewModel) target).mutableText;
                Object current;
                do {
                    current = tlogPathState.getValue();
                } while (!tlogPathState.compareAndSet(current, str));
                return unit;
        }
    }

    /**
     * List handler. Mode 20 turns channel readings into a map for ChannelViewModel. Every other
     * mode routed here, which means emit's default branch, calls onDrag(0, 0) on a
     * ReorderableState target and ignores the list contents.
     */
    public final Object e(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object target = this.b;
        switch (this.a) {
            case 20:
                // LinkedHashMap keeps channels in first-seen order, and a repeated channel keeps
                // its first position but takes its last value. Example: [(1,1500), (2,1000),
                // (1,1600)] yields {1=1600, 2=1000}. An empty list stores an empty map.
                Map channelMap = new LinkedHashMap<>();
                for (ChannelValue channelValue : (List<ChannelValue>) list) {
                    channelMap.put(channelValue.getChannel(), Integer.valueOf(channelValue.getValue()));
                }
                // A new map object is built for every emission, so the map already published to
                // collectors is never mutated afterwards.
                MutableStateFlow channelMapState = ((ChannelViewModel) target).channelMapFlow;
                Object current;
                do {
                    current = channelMapState.getValue();
                } while (!channelMapState.compareAndSet(current, channelMap));
                return unit;
            default:
                ((org.burnoutcrew.reorderable.ReorderableState) target).onDrag(0, 0);
                return unit;
        }
    }

    /**
     * Entry point for every flow value. Mode 1 is the only branch that can return
     * COROUTINE_SUSPENDED, so it is the only place where the caller's collection pauses. Every
     * other branch returns Unit once its work is done, including the branches that call another
     * flow's emit.
     */
    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        Log2 log2 = Log2.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object target = this.b;
        switch (this.a) {
            case 0:
                // Mode 0 reaches a's mode 0 branch, which does nothing, so values for this mode
                // are consumed without effect.
                a(((Number) emitted).floatValue(), continuation);
                return unit;
            case 1: {
                // Forwards each value into a producer channel. If the channel cannot accept the
                // value yet, send suspends, and the marker is passed up so the coroutine machinery
                // resumes this collector later rather than treating the value as delivered.
                Object send = ((kotlinx.coroutines.channels.ProducerScope) target).send(emitted,
                        continuation);
                return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : unit;
            }
            case 2: {
                // R8-merged androidx.datastore internals (DataStoreImpl update trigger): the app never creates mode 2
                return unit;
            }
            case 3: {
                // Mode 3 brings the target connection's stream pushers in line with a
                // (VideoConfig, pusher options) pair. It first stops and drops every pusher whose
                // URL is no longer enabled, then starts one for each enabled URL that has neither
                // a pusher nor a pending start.
                Pair pair = (Pair) emitted;
                VideoConfig videoConfig = (VideoConfig) pair.component1();
                Iterable pusherOptionsList = (List) pair.component2();
                CameraConnection cameraConnection = (CameraConnection) target;
                ArrayList enabledOptions = new ArrayList<>();
                for (Object item : pusherOptionsList) {
                    if (((PusherOptions) item).enable) {
                        enabledOptions.add(item);
                    }
                }
                ArrayList enabledUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enabledOptions, 10));
                for (PusherOptions pusherOptions : (ArrayList<PusherOptions>) enabledOptions) {
                    enabledUrls.add(pusherOptions.pusherUrl);
                }
                // Set of URLs to keep. Duplicate enabled entries with the same URL collapse into
                // one here.
                Set enabledUrlSet = CollectionsKt.toSet(enabledUrls);
                ConcurrentHashMap pushers = cameraConnection.listeners;
                Set keySet = pushers.keySet();
                // Stale URLs are gathered into their own list first and removed in a second loop,
                // so the pusher map's key set is not changed while it is being walked.
                ArrayList staleUrls = new ArrayList<>();
                // Example: options A and B are enabled, C is disabled, and pushers exist for B and
                // C. C is stale and gets stopped, B is kept, and A is started further down.
                for (Object key : (Iterable) keySet) {
                    if (!enabledUrlSet.contains((String) key)) {
                        staleUrls.add(key);
                    }
                }
                Iterator it = staleUrls.iterator();
                while (it.hasNext()) {
                    String url = (String) it.next();
                    Log2.debugDefault(log2, "Stopping pusher for URL (disabled or removed): " + url, "CameraConnection", 4);
                    // remove returns the holder it took out. If another thread already removed the
                    // URL, the result is null and only the seenIds entry is cleared.
                    AndroidStreamPusherHolder holder = (AndroidStreamPusherHolder) pushers.remove(url);
                    if (holder != null) {
                        AndroidStreamPusher androidStreamPusher = holder.pusher;
                        if (androidStreamPusher != null) {
                            // Stop comes before release. The holder's pusher is set to null
                            // afterwards, so no later access through this holder reaches the
                            // released pusher.
                            androidStreamPusher.stopStream();
                        }
                        AndroidStreamPusher androidStreamPusher2 = holder.pusher;
                        if (androidStreamPusher2 != null) {
                            androidStreamPusher2.releaseStream();
                        }
                        holder.pusher = null;
                    }
                    // Clearing the URL from seenIds lets it start again if a later emission
                    // re-enables it.
                    cameraConnection.seenIds.remove(url);
                }
                ArrayList optionsToStart = new ArrayList<>();
                for (Object item : pusherOptionsList) {
                    if (((PusherOptions) item).enable) {
                        optionsToStart.add(item);
                    }
                }
                for (PusherOptions pusherOptions : (ArrayList<PusherOptions>) optionsToStart) {
                    String url = pusherOptions.pusherUrl;
                    // A URL starts only when it has no pusher and is not in seenIds. It is added
                    // to seenIds before the asynchronous launch, so a repeat emission arriving
                    // while the start is still running is filtered by the seenIds check, even if
                    // the pusher map does not yet hold the URL.
                    if (!pushers.containsKey(url) && !cameraConnection.seenIds.contains(url)) {
                        cameraConnection.seenIds.add(url);
                        Log2.debugDefault(log2, "startSinglePusher, url:" + url + ", codec:" + videoConfig, "CameraConnection", 4);
                        // Each start runs on the IO dispatcher inside the connection's own scope.
                        // The start therefore does not block this collector, and cancelling that
                        // scope cancels it.
                        kotlinx.coroutines.BuildersKt.launch(cameraConnection.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new StreamPushStarter(cameraConnection, url, videoConfig, null));
                    }
                }
                return unit;
            }
            case 4: {
                // Mode 4 uses the target itself as the MutableStateFlow; each UpgradeState
                // replaces its value.
                UpgradeState upgradeState = (UpgradeState) emitted;
                MutableStateFlow stateFlowImpl;
                Object current;
                do {
                    stateFlowImpl = (MutableStateFlow) target;
                    current = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(current, upgradeState));
                return unit;
            }
            case 5:
                // Modes 5, 9 to 17 and 19 all pass the Boolean on to f, which switches on the same
                // mode to find its target. The value is unboxed, so it must not be null.
                f((Boolean) emitted, continuation);
                return unit;
            case 6:
                // Modes 6 and 7 share d, which uses UserViewModel for 6 and TelemetryLibViewModel
                // for 7.
                d((String) emitted, continuation);
                return unit;
            case 7:
                d((String) emitted, continuation);
                return unit;
            case 8: {
                // Mode 8 reconciles a camera-name-to-settings map with the repository's live
                // connections. When there are no connections yet, it builds them all in one pass.
                // Otherwise it compares each setting with the existing connection and publishes a
                // new map only if something changed.
                Map settings = (Map) emitted;
                CameraConnRepository cameraConnRepository = (CameraConnRepository) target;
                Log2.debugDefault(log2, "create connection, list: " + MapsKt.toList(settings), "CameraConnRepository",
                        4);
                MutableStateFlow connections = cameraConnRepository.connections;
                // This empty check also decides which helpers get attached. First-time connections
                // get InitialStatusCollector, InitialCallbackHandler and InitialStatusForwarder.
                // Later additions get StatusFlowCollector, StatusOnRecordRetryHandler and
                // MessageForwarder. Replacements get ReplacedStatusCollector, StatusChangeHandler
                // and ReplacedMessageForwarder.
                boolean empty = ((Map) connections.getValue()).isEmpty();
                kotlinx.coroutines.CoroutineScope scope = cameraConnRepository.scope;
                if (empty) {
                    Map createdConnections = new LinkedHashMap<>();
                    // Only the map's values are walked, and each connection is stored under
                    // cameraSettingData.name rather than under the map key.
                    for (CameraSettingData cameraSettingData : (Collection<CameraSettingData>) settings.values()) {
                        CameraDeviceInfo cameraDeviceInfo = cameraSettingData.cameraDeviceInfo;
                        CameraConnection cameraConnection;
                        // A setting without CameraDeviceInfo, or with an empty stream URL,
                        // produces no connection and no map entry. A setting with a non-empty
                        // stream URL gets a connection built from createCameraConfig.
                        if (cameraDeviceInfo != null && cameraDeviceInfo.getStreamUrl().length() > 0) {
                            cameraConnection = okhttp3.CameraConnectionFactory.create(
                                    cameraConnRepository.createCameraConfig(cameraSettingData.cameraDeviceInfo));
                        } else {
                            cameraConnection = null;
                        }
                        if (cameraConnection != null) {
                            createdConnections.put(cameraSettingData.name, cameraConnection);
                            // The status collector is launched before the callback and status
                            // forwarder are attached. All three receive the same repository,
                            // setting and connection.
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new InitialStatusCollector(cameraConnection, cameraConnRepository, cameraSettingData,
                                            null));
                            SiyiCameraController siyiCameraController = cameraConnection.controller;
                            if (siyiCameraController != null) {
                                siyiCameraController.addCallback2(
                                        new InitialCallbackHandler(cameraConnRepository, cameraSettingData, cameraConnection));
                            }
                            SiyiCameraController siyiCameraController2 = cameraConnection.controller;
                            if (siyiCameraController2 != null) {
                                siyiCameraController2.statusCallback = new InitialStatusForwarder(cameraConnRepository,
                                        cameraConnection);
                            }
                            // Event listeners are attached only on this first-creation path, and
                            // only when ScopeSupport enables camera events. Connections created or
                            // replaced in the branch below never get one.
                            if (ScopeSupport.isCameraEventsEnabled()) {
                                cameraConnection.eventListener = new CameraEventHandler(cameraConnRepository,
                                        cameraSettingData);
                            }
                        }
                    }
                    // The freshly built map replaces the previous empty one in full. If every
                    // setting was skipped, an empty map is stored, and the next emission takes
                    // this first-creation branch again.
                    Log2.debugDefault(log2, "create connection : " + createdConnections, "CameraConnRepository", 4);
                    Object current;
                    do {
                        current = connections.getValue();
                    } while (!connections.compareAndSet(current, createdConnections));
                } else {
                    Map currentConnections = (Map) connections.getValue();
                    // All edits go to a mutable copy, so the published map stays unchanged until
                    // the single swap at the end. currentConnections is still used for the
                    // lookups.
                    Map updatedConnections = MapsKt.toMutableMap(currentConnections);
                    // changed gates the final publish: if every camera matched its existing
                    // connection, the state flow is left untouched.
                    boolean changed = false;
                    // Only cameras present in this emission are visited. A connection whose camera
                    // is absent from the new map is neither destroyed nor removed.
                    for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
                        CameraName cameraName = (CameraName) entry.getKey();
                        CameraSettingData cameraSettingData = (CameraSettingData) entry.getValue();
                        // The lookup here uses the entry key, while the first-creation branch
                        // stored connections under cameraSettingData.name. The two must match for
                        // later emissions to find connections created earlier.
                        CameraConnection cameraConnection = (CameraConnection) currentConnections.get(cameraName);
                        Log2.debugDefault(log2, cameraName + ", current connection: "
                                + (cameraConnection != null ? cameraConnection.getDeviceInfo() : null),
                                "CameraConnRepository", 4);
                        // No connection yet: one is created only for a non-empty stream URL.
                        // Otherwise nothing is stored and this entry leaves changed as it was.
                        if (cameraConnection == null) {
                            CameraDeviceInfo cameraDeviceInfo = cameraSettingData.cameraDeviceInfo;
                            CameraConnection create;
                            if (cameraDeviceInfo != null && cameraDeviceInfo.getStreamUrl().length() > 0) {
                                Log2.debugDefault(log2, "create connection for: " + cameraSettingData.name, "CameraConnRepository",
                                        4);
                                create = okhttp3.CameraConnectionFactory.create(
                                        cameraConnRepository.createCameraConfig(cameraSettingData.cameraDeviceInfo));
                            } else {
                                create = null;
                            }
                            if (create != null) {
                                updatedConnections.put(cameraName, create);
                                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        (s, c) -> new StatusFlowCollector(cameraConnRepository, cameraSettingData, create).invoke(s, c));
                                SiyiCameraController siyiCameraController = create.controller;
                                if (siyiCameraController != null) {
                                    siyiCameraController.addCallback2(
                                            new StatusOnRecordRetryHandler(cameraConnRepository, cameraSettingData, create));
                                }
                                SiyiCameraController siyiCameraController2 = create.controller;
                                if (siyiCameraController2 != null) {
                                    siyiCameraController2.statusCallback = new MessageForwarder(cameraConnRepository, create);
                                }
                                changed = true;
                            }
                        } else {
                            CameraDeviceInfo cameraDeviceInfo = cameraSettingData.cameraDeviceInfo;
                            CameraName name = cameraSettingData.name;
                            // Existing connection and a usable stream URL: keep, or rebuild,
                            // depending on the comparison below. With no device info or an empty
                            // stream URL, the connection is torn down in the else branch.
                            if (cameraDeviceInfo != null && cameraDeviceInfo.getStreamUrl().length() != 0) {
                                String streamUrl = cameraConnection.getDeviceInfo().streamUrl;
                                // The connection counts as unchanged only when stream URL, control
                                // URL and model all match. For example, the same URLs with a
                                // different model still trigger a rebuild.
                                if (Intrinsics.areEqual(streamUrl, cameraDeviceInfo.getStreamUrl())
                                        && Intrinsics.areEqual(cameraConnection.getDeviceInfo().controlUrl,
                                                cameraDeviceInfo.getControlUrl())
                                        && cameraConnection.getDeviceInfo().model == cameraDeviceInfo.getModel()) {
                                    Log2.debugDefault(log2, "ignore connection, for current connection: "
                                            + cameraConnection.getDeviceInfo() + ", to be same: " + cameraDeviceInfo,
                                            "CameraConnRepository", 4);
                                    // continue skips the changed = true at the end of the loop
                                    // body, so settings that match the existing connection never
                                    // cause a publish.
                                    continue;
                                }
                                Log2.debugDefault(log2, "destroy current connection for: " + name, "CameraConnRepository", 4);
                                // The old connection is destroyed before its replacement is
                                // created. The replacement is then stored under the same name.
                                biz.selrevio.camera.CameraConnectionDestroyKt.destroy(cameraConnection);
                                CameraConnection create2 = okhttp3.CameraConnectionFactory.create(
                                        CameraConnRepository.toConnectionConfig(cameraDeviceInfo));
                                Log2.debugDefault(log2, "create connection for: " + name, "CameraConnRepository", 4);
                                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        new ReplacedStatusCollector(create2, cameraConnRepository, cameraSettingData, null));
                                Log2.debugDefault(log2, "after collect streamConnectionStatus for: " + name,
                                        "CameraConnRepository", 4);
                                SiyiCameraController siyiCameraController3 = create2.controller;
                                if (siyiCameraController3 != null) {
                                    siyiCameraController3.addCallback2(
                                            new StatusChangeHandler(cameraConnRepository, cameraSettingData, create2));
                                }
                                SiyiCameraController siyiCameraController4 = create2.controller;
                                if (siyiCameraController4 != null) {
                                    siyiCameraController4.statusCallback = new ReplacedMessageForwarder(
                                            cameraConnRepository, create2);
                                }
                                Log2.debugDefault(log2, "destroy current and create connection for: " + name,
                                        "CameraConnRepository", 4);
                                // put on the copy overwrites the destroyed connection under the
                                // same key.
                                updatedConnections.put(cameraName, create2);
                            } else {
                                // No device info or an empty stream URL: the connection is
                                // destroyed, removed from the copy, and the camera's stream flag
                                // is forced to false.
                                biz.selrevio.camera.CameraConnectionDestroyKt.destroy(cameraConnection);
                                updatedConnections.remove(cameraName);
                                MutableStateFlow streams;
                                Object currentStreams;
                                Map updatedStreams;
                                // Unlike the plain swaps elsewhere, the new streams map is derived
                                // from the current one. On a lost race, the copy is rebuilt from
                                // the newer value, so a concurrent change to another camera's flag
                                // is kept.
                                do {
                                    streams = cameraConnRepository.streams;
                                    currentStreams = streams.getValue();
                                    updatedStreams = MapsKt.toMutableMap((Map) currentStreams);
                                    updatedStreams.put(name, Boolean.FALSE);
                                } while (!streams.compareAndSet(currentStreams, updatedStreams));
                                Log2.debugDefault(log2, "destroy connection for: " + name, "CameraConnRepository", 4);
                            }
                            // Both the replace path and the remove path reach this line and mark
                            // the copy for publishing.
                            changed = true;
                        }
                    }
                    // The retry loop swaps in the same prebuilt map whatever the current value has
                    // become, so the map built in this emission is what ends up published.
                    if (changed) {
                        Log2.debugDefault(log2, "connection updated : " + updatedConnections, "CameraConnRepository", 4);
                        Object current;
                        do {
                            current = connections.getValue();
                        } while (!connections.compareAndSet(current, updatedConnections));
                    }
                }
                return unit;
            }
            case 9:
                f((Boolean) emitted, continuation);
                return unit;
            case 10:
                f((Boolean) emitted, continuation);
                return unit;
            case 11:
                f((Boolean) emitted, continuation);
                return unit;
            case 12:
                f((Boolean) emitted, continuation);
                return unit;
            case 13:
                f((Boolean) emitted, continuation);
                return unit;
            case 14:
                f((Boolean) emitted, continuation);
                return unit;
            case 15:
                f((Boolean) emitted, continuation);
                return unit;
            case 16:
                f((Boolean) emitted, continuation);
                return unit;
            case 17:
                f((Boolean) emitted, continuation);
                return unit;
            case 18: {
                RequestSigner requestSigner = (RequestSigner) emitted;
                UomCaacRepository uomCaacRepository = (UomCaacRepository) target;
                // Mode 18 only stores the emitted RequestSigner on the repository, replacing any
                // previous one, with no further checks.
                uomCaacRepository.signer = requestSigner;
                return unit;
            }
            case 19:
                f((Boolean) emitted, continuation);
                return unit;
            case 20:
                // Mode 20 and the default branch both go to e, which uses the mode to choose
                // between building the channel map and calling onDrag on a reorderable list.
                e((List) emitted, continuation);
                return unit;
            // Modes 21 and 23 to 25 pass each value unchanged into a flow on the target view
            // model. The result of that emit is dropped, so this collector returns Unit right
            // away.
            case 21:
                ((DeviceInfoViewModel) target).rcuProgressState.emit((TransFileProgress) emitted, continuation);
                return unit;
            case 22: {
                // Mode 22 stores the DeviceInfo, then restarts the firmware mismatch check unless
                // the report carries no version or model at all.
                DeviceInfo deviceInfo = (DeviceInfo) emitted;
                FirmwareMismatchViewModel firmwareMismatchViewModel = (FirmwareMismatchViewModel) target;
                // The device info is stored before the early return below, so even a report with
                // every field empty reaches the UI state.
                firmwareMismatchViewModel.getDeviceInfo().setValue(deviceInfo);
                Log2.debugDefault(log2, "current deviceInfo: " + deviceInfo, "FirmwareMismatchViewModel", 4);
                String rcuVer = deviceInfo.getRcuVer();
                // The nested checks return early only when RCU version, sky-end version, RCU model
                // and sky-end model are all null or empty. A single non-empty field, for example
                // only skyEndModel, is enough to run the check.
                if (rcuVer == null || rcuVer.length() <= 0) {
                    String skyEndVer = deviceInfo.getSkyEndVer();
                    if (skyEndVer == null || skyEndVer.length() <= 0) {
                        String rcuModel = deviceInfo.getRcuModel();
                        if (rcuModel == null || rcuModel.length() <= 0) {
                            String skyEndModel = deviceInfo.getSkyEndModel();
                            if (skyEndModel == null || skyEndModel.length() <= 0) {
                                // Nothing known about the firmware yet.
                                return unit;
                            }
                        }
                    }
                }
                FirmwareType custom = FirmwareType.CUSTOM;
                // A CUSTOM firmware type on either side makes the flag true. For example, an RCU
                // reporting CUSTOM yields true whatever the sky-end type is.
                boolean customFirmware = deviceInfo.getRcuFirmwareType() == custom
                        || deviceInfo.getSkyFirmwareType() == custom;
                Log2.debugDefault(log2, "is CustomFirmware: " + customFirmware,
                        "FirmwareMismatchViewModel", 4);
                // Any running check is cancelled before a new one is launched, so upgradeJob only
                // tracks the check for the latest DeviceInfo.
                Job job = firmwareMismatchViewModel.upgradeJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The check runs in the view model scope, so clearing the view model cancels it as
                // well.
                firmwareMismatchViewModel.upgradeJob = kotlinx.coroutines.BuildersKt.launch(
                        ViewModelKt.getViewModelScope(firmwareMismatchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (Function2<Object, Continuation, Object>) (scope, cont) -> new FirmwareMismatchCheck3(customFirmware, firmwareMismatchViewModel).run(cont));
                return unit;
            }
            // Binding state goes straight into the InterConnectionViewModel flow. The cast
            // requires a BindingState value.
            case 23:
                ((InterConnectionViewModel) target).bindingStateFlow.emit((BindingState) emitted, continuation);
                return unit;
            case 24:
                ((LinkInfoViewModelDebug) target).linkInfoState.emit((LinkInfo) emitted, continuation);
                return unit;
            case 25:
                ((SystemSettingViewModel) target).mutableAutoFrequencyInfo.emit((AutoFrequencyInfo) emitted,
                        continuation);
                return unit;
            case 26: {
                // Mode 26 turns an RC system LED status into user feedback. Stick calibration and
                // firmware mismatch statuses show an in-app overlay. Other statuses that map to an
                // OverlayNotice produce a system notification, and anything else does nothing.
                SystemLedStatus systemLedStatus = (SystemLedStatus) emitted;
                RemoteControlService remoteControlService = (RemoteControlService) target;
                Log2.debugDefault(log2, "observeRcSystemLedStatus, status:" + systemLedStatus, remoteControlService.tag, 4);
                // A null status, a null inner status, or an inner value of zero or below produces
                // no feedback.
                if (systemLedStatus != null) {
                    RcSystemLedStatus rcSystemLedStatus = systemLedStatus.rcSystemLedStatus;
                    if (rcSystemLedStatus != null && rcSystemLedStatus.getValue() > 0) {
                        switch (rcSystemLedStatus) {
                            // Both overlay cases read overlayNotify first. If it has not been
                            // initialised yet, an UninitializedPropertyAccessException naming
                            // overlayNotifyManager is thrown out of the collector.
                            case RED_QUAD_BLINK_STICK_CALIBRATION_REQUIRED: {
                                String title = remoteControlService.getString(R.string.overlay_stick_calibration_title);
                                String message = remoteControlService.getString(R.string.overlay_stick_calibration_message);
                                OverlayNotifyContent overlayNotifyContent = new OverlayNotifyContent(
                                        OverlayType.STICK_CALIBRATION_REQUIRED, title, message, false);
                                OverlayNotifier overlayNotifier = remoteControlService.overlayNotify;
                                if (overlayNotifier == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("overlayNotifyManager");
                                    throw null;
                                }
                                overlayNotifier.show(overlayNotifyContent);
                                break;
                            }
                            case RED_SLOW_BLINK_FW_MISMATCH:
                            case YELLOW_TRIPLE_BLINK_VD_FW_MISMATCH: {
                                Log2.debugDefault(log2, "current rcSystemLedStatus: " + rcSystemLedStatus, remoteControlService.tag,
                                        4);
                                String title = remoteControlService.getString(R.string.firmware_mismatch_mcu_title);
                                String message = remoteControlService
                                        .getString(R.string.firmware_mismatch_mcu_no_network_warning);
                                OverlayNotifyContent overlayNotifyContent = new OverlayNotifyContent(
                                        OverlayType.FIRMWARE_MCU_MISMATCH, title, message, true);
                                OverlayNotifier overlayNotifier = remoteControlService.overlayNotify;
                                if (overlayNotifier == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("overlayNotifyManager");
                                    throw null;
                                }
                                overlayNotifier.show(overlayNotifyContent);
                                break;
                            }
                            default: {
                                // The remaining statuses are matched by numeric value against the
                                // enum constants. For example, a value equal to
                                // GREEN_SOLID_SIGNAL_100's maps to SIGNAL_100, while a value
                                // matching none of them leaves overlayNotice null, and nothing is
                                // shown.
                                int ledValue = rcSystemLedStatus.getValue();
                                OverlayNotice overlayNotice;
                                if (ledValue == RcSystemLedStatus.RED_SOLID_DISCONNECTED.getValue()) {
                                    overlayNotice = OverlayNotice.DISCONNECTED;
                                } else if (ledValue == RcSystemLedStatus.RED_FAST_BLINK_BINDING.getValue()) {
                                    overlayNotice = OverlayNotice.BINDING;
                                } else if (ledValue == RcSystemLedStatus.RED_TRIPLE_BLINK_LINK_INIT_FAILED.getValue()) {
                                    overlayNotice = OverlayNotice.LINK_INIT_FAILED;
                                } else if (ledValue
                                        == RcSystemLedStatus.RED_QUAD_BLINK_STICK_CALIBRATION_REQUIRED.getValue()) {
                                    overlayNotice = OverlayNotice.STICK_CALIBRATION_REQUIRED;
                                } else if (ledValue
                                        == RcSystemLedStatus.RGB_SLOW_BLINK_VD_STARTING_OR_UPGRADING.getValue()) {
                                    overlayNotice = OverlayNotice.VD_STARTING;
                                } else if (ledValue
                                        == RcSystemLedStatus.RGB_INTERVAL_BLINK_UPGRADING_AIR_UNIT.getValue()) {
                                    overlayNotice = OverlayNotice.UPGRADING_AIR_UNIT;
                                } else if (ledValue == RcSystemLedStatus.YELLOW_SLOW_BLINK_VOLTAGE_ABNORMAL.getValue()) {
                                    overlayNotice = OverlayNotice.VOLTAGE_ABNORMAL;
                                } else if (ledValue
                                        == RcSystemLedStatus.YELLOW_DOUBLE_BLINK_BT_NOT_RECOGNIZED.getValue()) {
                                    overlayNotice = OverlayNotice.BT_NOT_RECOGNIZED;
                                } else if (ledValue == RcSystemLedStatus.YELLOW_RED_TEMP_ALARM_L1.getValue()) {
                                    overlayNotice = OverlayNotice.TEMP_ALARM_L1;
                                } else if (ledValue == RcSystemLedStatus.YELLOW_RED_RED_TEMP_ALARM_L2.getValue()) {
                                    overlayNotice = OverlayNotice.TEMP_ALARM_L2;
                                } else if (ledValue == RcSystemLedStatus.YELLOW_RED_RED_RED_TEMP_ALARM_L3.getValue()) {
                                    overlayNotice = OverlayNotice.TEMP_ALARM_L3;
                                } else if (ledValue == RcSystemLedStatus.GREEN_SOLID_SIGNAL_100.getValue()) {
                                    overlayNotice = OverlayNotice.SIGNAL_100;
                                } else if (ledValue == RcSystemLedStatus.GREEN_BLINK_1HZ_SIGNAL_99_95.getValue()) {
                                    overlayNotice = OverlayNotice.SIGNAL_99_95;
                                } else if (ledValue == RcSystemLedStatus.GREEN_BLINK_3_5S_SIGNAL_75_50.getValue()) {
                                    overlayNotice = OverlayNotice.SIGNAL_75_50;
                                } else if (ledValue == RcSystemLedStatus.GREEN_BLINK_3_10S_SIGNAL_50_25.getValue()) {
                                    overlayNotice = OverlayNotice.SIGNAL_50_25;
                                } else if (ledValue == RcSystemLedStatus.GREEN_BLINK_1_25S_SIGNAL_LOW.getValue()) {
                                    overlayNotice = OverlayNotice.SIGNAL_LOW;
                                } else {
                                    overlayNotice = null;
                                }
                                if (overlayNotice != null) {
                                    // systemNotificationManager must be initialised before any
                                    // mapped status arrives, or this branch throws.
                                    NotificationHelper notificationHelper = remoteControlService.overlayManager;
                                    if (notificationHelper == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("systemNotificationManager");
                                        throw null;
                                    }
                                    int notifyId = overlayNotice.getNotifyId();
                                    int titleResId = overlayNotice.getTitleResId();
                                    Context context = notificationHelper.context;
                                    String title = context.getString(titleResId);
                                    String message = context.getString(overlayNotice.getMessageResId());
                                    // When the helper is active and the check on its context
                                    // passes, the notice is only logged. break leaves the switch,
                                    // so neither channel setup nor notify runs for this status.
                                    if (notificationHelper.active && androidx.work.impl.model.f_2.W(context)) {
                                        Log2.debugDefault(log2, "skip system notification (app foreground): id=" + notifyId
                                                + ", title=" + title, "SystemNotification", 4);
                                        break;
                                    }
                                    // alerted records that channel preparation has been done, so
                                    // the channel lookups and deletions run once per helper
                                    // instance rather than for every notification.
                                    boolean channelReady = notificationHelper.alerted;
                                    NotificationManager notificationManager = notificationHelper.notificationManager;
                                    if (!channelReady) {
                                        // Notification channels do not exist below API 26, so the
                                        // flag is simply set; the channel id given to the builder
                                        // later has no effect on those versions.
                                        if (Build.VERSION.SDK_INT < 26) {
                                            notificationHelper.alerted = true;
                                        } else {
                                            // The two older channel ids are deleted if present, so
                                            // only the current channel is left registered.
                                            for (String channelId : CollectionsKt.listOf(
                                                    new String[]{"overlay_notify_system", "overlay_notify_system_v2"})) {
                                                if (notificationManager.getNotificationChannel(channelId) != null) {
                                                    notificationManager.deleteNotificationChannel(channelId);
                                                    Log2.debugDefault(log2, "deleted old notification channel: " + channelId,
                                                            "SystemNotification", 4);
                                                }
                                            }
                                            // An existing "overlay_notify_system_v6" channel is reused. Otherwise
                                            // one is built, registered, and marked as done.
                                            if (notificationManager.getNotificationChannel("overlay_notify_system_v6") != null) {
                                                notificationHelper.alerted = true;
                                            } else {
                                                // Its name and importance are not shown by the first commit: the name is the plain
                                                // "System notifications" (notices are logged under the tag "SystemNotification"),
                                                // the importance the channel level of the notices' PRIORITY_HIGH (setPriority(1)).
                                                NotificationChannel channel = new NotificationChannel("overlay_notify_system_v6",
                                                        "System notifications", NotificationManager.IMPORTANCE_HIGH);
                                                // Lights and vibration on, as the notices use all default alerts (setDefaults(-1)).
                                                channel.enableLights(true);
                                                channel.enableVibration(true);
                                                // Once a channel is registered, its importance and
                                                // alert settings belong to the user; later code
                                                // cannot change them through this channel id.
                                                notificationManager.createNotificationChannel(channel);
                                                notificationHelper.alerted = true;
                                                Log2.debugDefault(log2, "notification channel created", "SystemNotification", 4);
                                            }
                                        }
                                    }
                                    // The builder uses the same channel id that was prepared
                                    // above, on every API level.
                                    androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context,
                                            "overlay_notify_system_v6");
                                    builder.setSmallIcon(android.R.drawable.ic_dialog_info);
                                    builder.setContentTitle(title);
                                    builder.setContentText(message);
                                    androidx.core.app.NotificationCompat.BigTextStyle longTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
                                    longTextStyle.bigText(message);
                                    builder.setStyle(longTextStyle);
                                    // Auto-cancel and show lights, with all default alerts.
                                    builder.setAutoCancel(true);
                                    builder.setDefaults(-1);
                                    // Priority 1 is PRIORITY_HIGH, which governs how the notice is
                                    // shown below API 26, where the channel importance does not
                                    // apply.
                                    builder.setPriority(1);
                                    try {
                                        // notifyId comes from the OverlayNotice, so a new notice
                                        // of the same kind replaces the earlier notification
                                        // instead of stacking beside it.
                                        notificationManager.notify(notifyId, builder.build());
                                        Log2.debugDefault(log2, "showSystemNotification: id=" + notifyId + ", title=" + title,
                                                "SystemNotification", 4);
                                    } catch (SecurityException e) {
                                        // A SecurityException from notify is logged and not
                                        // rethrown, so the collector keeps receiving later
                                        // statuses.
                                        Log2.errorDefault("showSystemNotification failed due to missing permission: "
                                                + e.getMessage(), "SystemNotification", 4);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                return unit;
            }
            case 27:
                // Mode 27 reaches a's default branch, which shifts the x coordinate of the
                // target's Offset state.
                a(((Number) emitted).floatValue(), continuation);
                return unit;
            default:
                // Any mode above 27 or below 0 lands here and goes to e, whose default branch
                // calls onDrag.
                e((List) emitted, continuation);
                return unit;
        }
    }

    /**
     * Boolean handler. Mode 5 toggles file logging in both directions. Every other mode acts only
     * on true: it pulls services from the current flight controller into the target view model and
     * starts that model's loading work. A false value leaves fields set by an earlier true
     * untouched.
     */
    public final Object f(boolean enabled, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object target = this.b;
        switch (this.a) {
            case 5: {
                // The log directory path is resolved on every emission, even when the flag is
                // unchanged and nothing else follows.
                File externalFilesDir = ((MainApplication) target).getExternalFilesDir("log");
                String absolutePath = externalFilesDir.getAbsolutePath();
                // LogState.enabledFlag is shared global state, so repeating the current value does
                // nothing. True after false attaches the file logger to Napier; false after true
                // detaches it.
                if (enabled != LogState.enabledFlag) {
                    FileLogger fileLogger = LogState.fileLogger;
                    if (enabled) {
                        // Example: if the external log directory is <files>/log, logs go to
                        // <files>/log/logcat, which is created if absent.
                        fileLogger.logDir = new File(absolutePath, "logcat");
                        if (!fileLogger.logDir.exists()) {
                            File logDir = fileLogger.logDir;
                            logDir.mkdirs();
                        }
                        io.github.aakira.napier.Napier.INSTANCE.base(fileLogger);
                    } else {
                        io.github.aakira.napier.Napier.INSTANCE.takeLogarithm(fileLogger);
                    }
                    // The flag is updated only after the logger has been attached or detached.
                    LogState.enabledFlag = enabled;
                }
                return unit;
            }
            case 9:
                if (enabled) {
                    // The getFlyController result is null-checked. With no controller,
                    // parameterController becomes null, but the sync coroutine is still launched.
                    FlightCalibrationViewModel flightCalibrationViewModel = (FlightCalibrationViewModel) target;
                    FlyController flyController = ((MavFlyControlRepository) flightCalibrationViewModel.flyControlRepository)
                            .getFlyController();
                    flightCalibrationViewModel.parameterController = flyController != null
                            ? flyController.getParameter() : null;
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(flightCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> { CalibrationStateSyncCoroutineKt.syncVehicleType(flightCalibrationViewModel); return Unit.INSTANCE; });
                }
                return unit;
            case 10:
                if (enabled) {
                    AdvancedTuningViewModel advancedTuningViewModel = (AdvancedTuningViewModel) target;
                    MavFlyControlRepository mavFlyControlRepository = (MavFlyControlRepository) advancedTuningViewModel.flyControlRepository;
                    FlyController flyController = mavFlyControlRepository.getFlyController();
                    advancedTuningViewModel.parameterService = flyController != null
                            ? flyController.getParameter() : null;
                    FlyController flyController2 = mavFlyControlRepository.getFlyController();
                    advancedTuningViewModel.vehicleState = flyController2 != null
                            ? flyController2.getHeartbeat() : null;
                    // Both services are assigned before launch is called, so the coroutine starts
                    // with parameterService and vehicleState already set, possibly to null.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(advancedTuningViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> AdvancedTuningSyncCoroutineKt.AdvancedTuningSyncCoroutine(advancedTuningViewModel, cont));
                }
                return unit;
            case 11:
                if (enabled) {
                    EscCalibrationViewModel escCalibrationViewModel = (EscCalibrationViewModel) target;
                    FlyController flyController = ((MavFlyControlRepository) escCalibrationViewModel.flyControlRepository)
                            .getFlyController();
                    escCalibrationViewModel.parameterController = flyController != null
                            ? flyController.getParameter() : null;
                    // Six coroutines start in the view model scope with no fixed relative order.
                    // startCalibration is then called directly, without waiting for any of them.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(escCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> new RefreshCalibrationStateContinuation(escCalibrationViewModel).invoke(cont));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(escCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> LoadEscCalibrationState2Kt.loadEscCalibrationState2(escCalibrationViewModel, cont));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(escCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> new LoadEscCalibrationState(escCalibrationViewModel).invoke(cont));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(escCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> EscCalibrationStarterKt.escCalibrationStarter(escCalibrationViewModel, cont));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(escCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> new EscCalibrationReadCoroutine(escCalibrationViewModel).run(cont));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(escCalibrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> EscCalibrationReadCoroutine2Kt.EscCalibrationReadCoroutine2(escCalibrationViewModel, cont));
                    escCalibrationViewModel.startCalibration();
                }
                return unit;
            case 12:
                if (enabled) {
                    FlightFrameTypeViewModel flightFrameTypeViewModel = (FlightFrameTypeViewModel) target;
                    MavFlyControlRepository repository = (MavFlyControlRepository) flightFrameTypeViewModel.flyControlRepository;
                    FlyController flyController = repository.getFlyController();
                    if (flyController != null) {
                        flyController.getParameter();
                    }
                    FlyController flyController2 = repository.getFlyController();
                    // Frame, command and heartbeat services are each assigned before
                    // loadFrameType, and each is null when no controller is connected.
                    flightFrameTypeViewModel.frameController = flyController2 != null
                            ? (FrameConfigController) flyController2.frameService.getValue() : null;
                    FlyController flyController3 = repository.getFlyController();
                    flightFrameTypeViewModel.commandController = flyController3 != null
                            ? flyController3.getCommand() : null;
                    FlyController flyController4 = repository.getFlyController();
                    flightFrameTypeViewModel.calibrationController = flyController4 != null
                            ? flyController4.getHeartbeat() : null;
                    flightFrameTypeViewModel.loadFrameType();
                }
                return unit;
            case 13:
                if (enabled) {
                    FlightModeViewModel flightModeViewModel = (FlightModeViewModel) target;
                    MavFlyControlRepository mavFlyControlRepository = (MavFlyControlRepository) flightModeViewModel.flyControlRepository;
                    FlyController flyController = mavFlyControlRepository.getFlyController();
                    flightModeViewModel.parameterController = flyController != null
                            ? flyController.getParameter() : null;
                    FlyController flyController2 = mavFlyControlRepository.getFlyController();
                    StatusMessageHub radioService = null;
                    if (flyController2 != null) {
                        radioService = (StatusMessageHub) flyController2.statusService.getValue();
                    }
                    // The RCU listener is registered only when a controller and its status service
                    // both exist. The listener object comes from paramRepository.getValue().
                    if (radioService != null) {
                        radioService.addRcuControllerListener(
                                (FlightModeEventHandler) flightModeViewModel.paramRepository.getValue());
                    }
                    FlyController flyController3 = mavFlyControlRepository.getFlyController();
                    if (flyController3 != null) {
                        flyController3.getHeartbeat();
                    }
                    flightModeViewModel.refreshFlightModes();
                }
                return unit;
            case 14:
                if (enabled) {
                    FlightSummaryViewModel flightSummaryViewModel = (FlightSummaryViewModel) target;
                    MavFlyControlRepository mavFlyControlRepository = (MavFlyControlRepository) flightSummaryViewModel.flyControlRepository;
                    FlyController flyController = mavFlyControlRepository.getFlyController();
                    flightSummaryViewModel.frameController = flyController != null
                            ? (FrameConfigController) flyController.frameService.getValue() : null;
                    FlyController flyController2 = mavFlyControlRepository.getFlyController();
                    flightSummaryViewModel.parameterController = flyController2 != null
                            ? flyController2.getParameter() : null;
                    // refreshSummary runs even when both controllers came back null.
                    flightSummaryViewModel.refreshSummary();
                }
                return unit;
            case 15:
                if (enabled) {
                    MotorCalibrationViewModel motorCalibrationViewModel = (MotorCalibrationViewModel) target;
                    MavFlyControlRepository mavFlyControlRepository = (MavFlyControlRepository) motorCalibrationViewModel.flyControlRepository;
                    FlyController flyController = mavFlyControlRepository.getFlyController();
                    motorCalibrationViewModel.parameterController = flyController != null
                            ? flyController.getParameter() : null;
                    FlyController flyController2 = mavFlyControlRepository.getFlyController();
                    VehicleState heartbeat;
                    if (flyController2 != null) {
                        heartbeat = flyController2.getHeartbeat();
                    } else {
                        heartbeat = null;
                    }
                    motorCalibrationViewModel.calibrationController = heartbeat;
                    // The heartbeat listener is registered only when a heartbeat service exists.
                    // Its object comes from calibrationListener.getValue().
                    if (heartbeat != null) {
                        heartbeat.addHeartbeatListener(
                                (MotorCalibrationHeartbeatListener) motorCalibrationViewModel.calibrationListener.getValue());
                    }
                    FlyController flyController3 = mavFlyControlRepository.getFlyController();
                    motorCalibrationViewModel.motorController = flyController3 != null
                            ? (MotorController) flyController3.motorService.getValue() : null;
                    FlyController flyController4 = mavFlyControlRepository.getFlyController();
                    motorCalibrationViewModel.servoController = flyController4 != null
                            ? (ServoController) flyController4.servoService.getValue() : null;
                    FlyController flyController5 = mavFlyControlRepository.getFlyController();
                    motorCalibrationViewModel.frameController = flyController5 != null
                            ? (FrameConfigController) flyController5.frameService.getValue() : null;
                    // Motor, servo and frame services are all assigned before
                    // startMotorCalibration, each null when no controller is present.
                    motorCalibrationViewModel.startMotorCalibration();
                }
                return unit;
            case 16:
                if (enabled) {
                    RcInSettingViewModel rcInSettingViewModel = (RcInSettingViewModel) target;
                    FlyController flyController = ((MavFlyControlRepository) rcInSettingViewModel.flyControlRepository)
                            .getFlyController();
                    rcInSettingViewModel.parameterController = flyController != null
                            ? flyController.getParameter() : null;
                    // The parameter service is set before the sync coroutine is launched, so the
                    // coroutine sees it whether it is a service or null.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(rcInSettingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2<Object, Continuation, Object>) (scope, cont) -> RcSettingSyncCoroutineKt.RcSettingSyncCoroutine(rcInSettingViewModel, cont));
                }
                return unit;
            case 17:
                if (enabled) {
                    SerialProtocolViewModel serialProtocolViewModel = (SerialProtocolViewModel) target;
                    FlyController flyController = ((MavFlyControlRepository) serialProtocolViewModel.repository)
                            .getFlyController();
                    serialProtocolViewModel.parameterService = flyController != null
                            ? flyController.getParameter() : null;
                    // reloadIfConnected is called whether or not a parameter service was found.
                    serialProtocolViewModel.reloadIfConnected();
                }
                return unit;
            default:
                if (enabled) {
                    // The default branch serves mode 19: it stores the controller's command
                    // service in the GNSS view model's flyController field, or null when no
                    // controller is connected.
                    GNSSViewModel gnssViewModel = (GNSSViewModel) target;
                    FlyController flyController = ((MavFlyControlRepository) gnssViewModel.flyControlRepository)
                            .getFlyController();
                    gnssViewModel.flyController = flyController != null
                            ? flyController.getCommand() : null;
                }
                return unit;
        }
    }
}
