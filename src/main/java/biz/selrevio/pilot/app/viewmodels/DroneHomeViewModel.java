/*
 * Holds the state a drone home screen observes: read-only StateFlow views over MutableStateFlows
 * for the aircraft card, two camera slots, a camera version list, battery data and user info. The
 * constructor assigns every flow first and only then starts four coroutines in viewModelScope that
 * feed those flows. updateCameraItems recomputes both camera slots from the camera connection map
 * and the version list. cameraItem and flightItem turn firmware info and aircraft enums into
 * icon-and-label items, and updateDroneSerial derives the aircraft type from a serial number.
 * onCleared detaches the RCU and battery listeners that two of the lazy fields supply.
 */
package biz.selrevio.pilot.app.viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.ConnectionState;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.pilot.camera.model.CameraConnRepository;
import biz.selrevio.pilot.camera.model.CameraName;
import biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi;
import biz.selrevio.pilot.bu.flight.di.AircraftInfo;
import biz.selrevio.pilot.bu.flight.di.FlightTypeLookup;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository;
import biz.selrevio.protocol.camera.siyi.CameraFirmwareInfo;
import biz.selrevio.protocol.camera.siyi.CameraModel;
import app.camera.CameraFirmware;
import com.reebot.unigcs.R;
import app.flight.FlightStateHolder;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.log.Log2;
import messages.CameraVersionInfo;
import app.rcu.RcuServiceController;

/**
 * Most state comes in pairs: a MutableStateFlow that this model writes and an asStateFlow view for
 * observers, which cannot be cast back to a writable flow.
 */
public final class DroneHomeViewModel extends ViewModel {
    /**
     * Not set by the constructor, so it stays null until assigned from outside; onCleared removes
     * the battery listener only when it is non-null.
     */
    public BatteryController batteryController;
    public final LoginRegisterApi loginRegisterApi;
    public final FlyControlRepository flyControlRepository;
    public final SIYISerialRcuConnRepository rcuConnRepository;
    public final Context context;
    /**
     * Starts as FALSE, so observers of enabledFlow see a defined value before anything writes it.
     */
    public final MutableStateFlow<Boolean> enabledState;
    public final StateFlow<Boolean> enabledFlow;
    /**
     * Starts as null, so anything collecting cameraNameFlow must handle null until a name is
     * written.
     */
    public final MutableStateFlow<CharSequence> cameraNameState;
    public final StateFlow<CharSequence> cameraNameFlow;
    /**
     * Starts as the flightItem(null) placeholder, the default icon with the not-connected label,
     * so the aircraft card has an item from the first frame.
     */
    public final MutableStateFlow<DroneFlightItem> droneInfoState;
    /**
     * Both camera slots start as the cameraItem(null) placeholder; updateCameraItems and reset
     * write them afterwards.
     */
    public final MutableStateFlow<CameraInfoItem> cameraInfoState;
    public final StateFlow<CameraInfoItem> cameraInfoFlow;
    public final MutableStateFlow<CameraInfoItem> secondCameraState;
    public final StateFlow<CameraInfoItem> secondCameraFlow;
    public final MutableStateFlow<Boolean> pendingState;
    /**
     * Built on first getValue from a lambda that holds this model; nothing here forces it, so its
     * cost is paid by the first reader.
     */
    public final Lazy<?> flowProvider;
    public final StateFlow<DroneFlightItem> droneInfoFlow;
    /**
     * The same StateFlow instance the camera repository exposes. Reading it always gives the
     * repository's current map, keyed by CAMERA_A and CAMERA_B.
     */
    public final StateFlow<Map<CameraName, CameraConnection>> connectionsFlow;
    /**
     * Comes from the connection status flow of the fly-control repository, which the constructor
     * casts to MavFlyControlRepository.
     */
    public final StateFlow<?> flightConnectionFlow;
    public String droneSerial;
    /**
     * Starts empty. updateCameraItems reads its first entry, its last entry and index 1, and
     * checks for empty and size before each read.
     */
    public final MutableStateFlow<List<CameraVersionInfo>> cameraListState;
    public final StateFlow<List<CameraVersionInfo>> cameraListFlow;
    public final Lazy<?> stateFactory;
    /**
     * Its value is the listener that onCleared passes to removeReceiverListener; holderFactory and
     * provider are built lazily like stateFactory.
     */
    public final Lazy<DroneHomeStateListener> holderFactory;
    /**
     * Its value is the battery listener that onCleared passes to BatteryController.removeListener.
     */
    public final Lazy<DroneHomeBatteryListener> provider;
    // Written for the rebuild: what the Java listeners write. The first battery's reading
    // (DroneHomeBatteryListener) and the signed-in user's info (DroneHomeFlowCollector, from the
    // stored JSON); both null until the first value.
    // The battery state DroneHomeBatteryListener writes; pendingState is this same flow, so the information card
    // (which reads flowProvider, pendingState's read-only view) shows it.
    public final MutableStateFlow<BatteryData> mutableBatteryState = StateFlowKt.MutableStateFlow(null);
    /**
     * Read-only view for observers; pendingState and this view share the same underlying flow.
     */
    public final StateFlow<BatteryData> batteryStateFlow = FlowKt.asStateFlow(mutableBatteryState);
    /**
     * Has no read-only companion in this class, so readers and the writer both use this mutable
     * flow and start from null.
     */
    public final MutableStateFlow<biz.selrevio.pilot.bu.common.intent.http.model.UserInfo> mutableUserInfo = StateFlowKt.MutableStateFlow(null);

    /**
     * Field order matters. context must be set before the placeholder items are built, and the
     * coroutines are launched last, so their bodies never see an unassigned field.
     */
    public DroneHomeViewModel(CameraConnRepository cameraConnRepository, LoginRegisterApi loginRegisterApi, FlyControlRepository flyControlRepository, SIYISerialRcuConnRepository rcuConnRepository, Context context) {
        // context is not checked here, but flightItem(null) and cameraItem(null) below both call
        // context.getString. A null context therefore fails during construction.
        Intrinsics.checkNotNullParameter(cameraConnRepository, "cameraConnRepository");
        Intrinsics.checkNotNullParameter(loginRegisterApi, "loginRegisterApi");
        Intrinsics.checkNotNullParameter(flyControlRepository, "flyControlRepository");
        Intrinsics.checkNotNullParameter(rcuConnRepository, "rcuConnRepository");
        this.loginRegisterApi = loginRegisterApi;
        this.flyControlRepository = flyControlRepository;
        this.rcuConnRepository = rcuConnRepository;
        this.context = context;
        this.enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.enabledFlow = FlowKt.asStateFlow(this.enabledState);
        this.cameraNameState = StateFlowKt.MutableStateFlow(null);
        this.cameraNameFlow = FlowKt.asStateFlow(this.cameraNameState);
        // Uses the context assigned above; moving these calls before that assignment would throw
        // on the null field.
        this.droneInfoState = StateFlowKt.MutableStateFlow(flightItem(null));
        this.cameraInfoState = StateFlowKt.MutableStateFlow(cameraItem(null));
        this.cameraInfoFlow = FlowKt.asStateFlow(this.cameraInfoState);
        this.secondCameraState = StateFlowKt.MutableStateFlow(cameraItem(null));
        this.secondCameraFlow = FlowKt.asStateFlow(this.secondCameraState);
        this.pendingState = (MutableStateFlow) this.mutableBatteryState;
        this.flowProvider = LazyKt.lazy(new DroneHomeFlowProvider(this));
        this.droneInfoFlow = FlowKt.asStateFlow(this.droneInfoState);
        this.connectionsFlow = cameraConnRepository.connectionsFlow;
        // Precondition: flyControlRepository must really be a MavFlyControlRepository, otherwise
        // this cast throws ClassCastException and the model cannot be built.
        this.flightConnectionFlow = FlowKt.asStateFlow(((MavFlyControlRepository) flyControlRepository).getConnectionStatusFlow());
        this.droneSerial = "";
        this.cameraListState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.cameraListFlow = FlowKt.asStateFlow(this.cameraListState);
        this.stateFactory = LazyKt.lazy(new DroneHomeStateFactoryLambda(this));
        this.holderFactory = LazyKt.lazy(new DroneHomeHolderFactory(this));
        this.provider = LazyKt.lazy(new DroneHomeProvider(this));
        // All four jobs run in viewModelScope, so they are cancelled when the ViewModel is
        // cleared. Each receives this model to write into the flows above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DroneHomeReceiverContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DroneHomeStateCollector(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DroneHomeCollector(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DroneHomeCollector2(this, null));
    }

    /* Updates both camera slots from the control and stream connection states of cameras A and B. */
    public static final void updateCameraItems(DroneHomeViewModel model) {
        // Slot rules, with the current value of each of A and B's control and stream flags taken
        // as TRUE or not. If A's control link is up, the first slot is left alone. If A's stream
        // is up, the first slot gets the list's first entry. Otherwise the first slot is reset.
        // B's slot is written only when B's control link is not up. Example: A control false, A
        // stream true, B control null, B stream true, list [X, Y]: the first slot becomes X and
        // the second becomes Y.
        StateFlow<Map<CameraName, CameraConnection>> connections = model.connectionsFlow;
        CameraName nameA = CameraName.CAMERA_A;
        // Each lookup calls getValue afresh. If the map changes during this method, the control
        // and stream flags can come from different snapshots.
        // A camera's control link state is its connection's pusherState (ConnectionStateUpdater,
        // the controller's callback, writes it); its stream's state is connectionState.
        CameraConnection connectionA = connections.getValue().get(nameA);
        StateFlow<ConnectionState> controlFlowA;
        ConnectionState controlStateA;
        Boolean controlConnectionA;
        // A missing connection, a null state flow or a null state all give null rather than false.
        // The later areEqual(…, TRUE) checks treat null and false alike.
        if (connectionA != null && (controlFlowA = connectionA.pusherState) != null && (controlStateA = controlFlowA.getValue()) != null) {
            controlConnectionA = controlStateA.connected;
        } else {
            controlConnectionA = null;
        }
        CameraConnection streamConnectionOfA = connections.getValue().get(nameA);
        StateFlow<ConnectionState> streamFlowA;
        ConnectionState streamStateA;
        Boolean streamConnectionA;
        if (streamConnectionOfA != null && (streamFlowA = streamConnectionOfA.connectionState) != null && (streamStateA = streamFlowA.getValue()) != null) {
            streamConnectionA = streamStateA.connected;
        } else {
            streamConnectionA = null;
        }
        Log2 logger = Log2.INSTANCE;
        // Logs both flags for camera A, printing null when there is no data.
        Log2.debugDefault(logger, "controlConnectionA:" + controlConnectionA + ", streamConnectionA:" + streamConnectionA, "DroneHomeViewModel", 4);
        CameraName nameB = CameraName.CAMERA_B;
        CameraConnection connectionB = connections.getValue().get(nameB);
        StateFlow<ConnectionState> controlFlowB;
        ConnectionState controlStateB;
        Boolean controlConnectionB;
        if (connectionB != null && (controlFlowB = connectionB.pusherState) != null && (controlStateB = controlFlowB.getValue()) != null) {
            controlConnectionB = controlStateB.connected;
        } else {
            controlConnectionB = null;
        }
        CameraConnection streamConnectionOfB = connections.getValue().get(nameB);
        StateFlow<ConnectionState> streamFlowB;
        ConnectionState streamStateB;
        Boolean streamConnectionB;
        if (streamConnectionOfB != null && (streamFlowB = streamConnectionOfB.connectionState) != null && (streamStateB = streamFlowB.getValue()) != null) {
            streamConnectionB = streamStateB.connected;
        } else {
            streamConnectionB = null;
        }
        Log2.debugDefault(logger, "controlConnectionB:" + controlConnectionB + ", streamConnectionB:" + streamConnectionB, "DroneHomeViewModel", 4);
        Boolean trueValue = Boolean.TRUE;
        // Only an exact Boolean.TRUE counts as connected; false and null both take the else
        // branch.
        boolean controlAConnected = Intrinsics.areEqual(controlConnectionA, trueValue);
        StateFlow<List<CameraVersionInfo>> cameraList = model.cameraListFlow;
        MutableStateFlow<CameraInfoItem> secondCamera = model.secondCameraState;
        Context context = model.context;
        // With A's control link up, only the second slot can change here, and only while B's
        // control link is down.
        if (controlAConnected) {
            if (!Intrinsics.areEqual(controlConnectionB, trueValue)) {
                if (Intrinsics.areEqual(streamConnectionB, trueValue)) {
                    // Uses the last list entry. With one entry, that is the same one the other
                    // branches use for camera A.
                    CameraVersionInfo info = CollectionsKt.lastOrNull(cameraList.getValue());
                    if (info != null) {
                        String cameraName = info.name;
                        // A name equal to SIYI_KEJI, ignoring case, leaves the slot unchanged. Any
                        // other name is shown with the third-party icon.
                        if (!StringsKt.equals("SIYI_KEJI", cameraName, true)) {
                            CameraInfoItem previous;
                            do {
                                // This getValue and compareAndSet loop retries until the swap
                                // succeeds against the value just read, so a concurrent writer
                                // cannot be overwritten with a stale base.
                                previous = secondCamera.getValue();
                            } while (!secondCamera.compareAndSet(previous, new CameraInfoItem(R.drawable.ic_camera_third_party, cameraName)));
                        }
                    } else {
                        CameraInfoItem previous;
                        String string;
                        do {
                            previous = secondCamera.getValue();
                            // With an empty list, the slot still shows the third-party icon, but
                            // with the generic third-party label from resources.
                            string = context.getString(R.string.camera_third_party);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        } while (!secondCamera.compareAndSet(previous, new CameraInfoItem(R.drawable.ic_camera_third_party, string)));
                    }
                } else {
                    // B's stream is down, so the second slot goes back to the placeholder.
                    CameraInfoItem previous;
                    do {
                        previous = secondCamera.getValue();
                    } while (!secondCamera.compareAndSet(previous, model.cameraItem(null)));
                }
            }
        } else {
            boolean streamAConnected = Intrinsics.areEqual(streamConnectionA, trueValue);
            MutableStateFlow<CameraInfoItem> firstCamera = model.cameraInfoState;
            if (streamAConnected) {
                // Camera A's stream is up without its control link, so the first list entry names
                // the first slot.
                CameraVersionInfo info = CollectionsKt.firstOrNull(cameraList.getValue());
                if (info != null) {
                    String cameraName = info.name;
                    if (!StringsKt.equals("SIYI_KEJI", cameraName, true)) {
                        CameraInfoItem previous;
                        do {
                            previous = firstCamera.getValue();
                        } while (!firstCamera.compareAndSet(previous, new CameraInfoItem(R.drawable.ic_camera_third_party, cameraName)));
                    }
                } else {
                    CameraInfoItem previous;
                    String string;
                    do {
                        previous = firstCamera.getValue();
                        string = context.getString(R.string.camera_third_party);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } while (!firstCamera.compareAndSet(previous, new CameraInfoItem(R.drawable.ic_camera_third_party, string)));
                }
                // After the first slot is set, B's slot is filled from index 1 only when the list
                // has at least two entries. Example: list [X] gives the generic third-party label;
                // [X, Y] gives Y.
                if (!Intrinsics.areEqual(controlConnectionB, trueValue)) {
                    if (Intrinsics.areEqual(streamConnectionB, trueValue)) {
                        // The size check guards get(1); an empty or single-entry list falls back
                        // to the generic label instead of throwing.
                        if (cameraList.getValue().size() > 1) {
                            CameraVersionInfo secondInfo = cameraList.getValue().get(1);
                            if (!StringsKt.equals("SIYI_KEJI", secondInfo.name, true)) {
                                CameraInfoItem previous;
                                String cameraName;
                                do {
                                    previous = secondCamera.getValue();
                                    cameraName = secondInfo.name;
                                } while (!secondCamera.compareAndSet(previous, new CameraInfoItem(R.drawable.ic_camera_third_party, cameraName)));
                            }
                        } else {
                            CameraInfoItem previous;
                            String string;
                            do {
                                previous = secondCamera.getValue();
                                string = context.getString(R.string.camera_third_party);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            } while (!secondCamera.compareAndSet(previous, new CameraInfoItem(R.drawable.ic_camera_third_party, string)));
                        }
                    } else {
                        CameraInfoItem previous;
                        do {
                            previous = secondCamera.getValue();
                        } while (!secondCamera.compareAndSet(previous, model.cameraItem(null)));
                    }
                }
            } else {
                // Neither of A's links is up, so the first slot is reset to the placeholder before
                // B is considered.
                CameraInfoItem previous;
                do {
                    previous = firstCamera.getValue();
                } while (!firstCamera.compareAndSet(previous, model.cameraItem(null)));
                // When A has nothing, B's streamed camera takes the first list entry, since A
                // contributes none. If B's stream is down, the second slot is left as it was, not
                // reset.
                if (!Intrinsics.areEqual(controlConnectionB, trueValue) && Intrinsics.areEqual(streamConnectionB, trueValue)) {
                    // Unlike the other branches, an empty list here resets the second slot to the
                    // placeholder instead of showing the generic third-party label.
                    CameraVersionInfo info = CollectionsKt.firstOrNull(cameraList.getValue());
                    if (info != null) {
                        String cameraName = info.name;
                        if (!StringsKt.equals("SIYI_KEJI", cameraName, true)) {
                            CameraInfoItem previousSecond;
                            do {
                                previousSecond = secondCamera.getValue();
                            } while (!secondCamera.compareAndSet(previousSecond, new CameraInfoItem(R.drawable.ic_camera_third_party, cameraName)));
                        }
                    } else {
                        CameraInfoItem previousSecond;
                        do {
                            previousSecond = secondCamera.getValue();
                        } while (!secondCamera.compareAndSet(previousSecond, model.cameraItem(null)));
                    }
                }
            }
        }
    }

    // The names DroneHomeCameraCollector gives the camera slot, its reset and its item builder
    // (written for the rebuild).
    public final MutableStateFlow<CameraInfoItem> getHomeState() {
        return cameraInfoState;
    }

    public final void clearHomeState() {
        reset();
    }

    /**
     * Delegates straight to cameraItem, so the same model-code mapping and fallback apply.
     */
    public final CameraInfoItem createHomeInfo(CameraFirmware fw) {
        return cameraItem(fw);
    }

    /** Puts the camera slot back to its placeholder (cameraItem(null)), as when its camera disconnects. */
    public final void reset() {
        // Uses setValue directly instead of the compareAndSet loop, so a concurrent update between
        // read and write is simply replaced.
        cameraInfoState.setValue(cameraItem(null));
    }

    /**
     * Maps a firmware report to the icon and label for a camera slot. Only a CameraFirmwareInfo is
     * examined, by comparing its model code with each CameraModel value in turn. null, another
     * CameraFirmware type or an unmatched code gives the not-connected icon with the not-loaded
     * label.
     */
    public final CameraInfoItem cameraItem(CameraFirmware fw) {
        CameraInfoItem cameraInfoItem;
        if (fw instanceof CameraFirmwareInfo) {
            int cameraCode = ((CameraFirmwareInfo) fw).model;
            if (cameraCode == CameraModel.ZT30.getValue()) {
                String string = this.context.getString(R.string.camera_zt30);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zt30, string);
            } else if (cameraCode == CameraModel.ZT30D.getValue()) {
                String string2 = this.context.getString(R.string.camera_zt30d);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zt30d, string2);
            } else if (cameraCode == CameraModel.ZT6.getValue()) {
                String string3 = this.context.getString(R.string.camera_zt6);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zt6, string3);
            } else if (cameraCode == CameraModel.RT6.getValue()) {
                String string4 = this.context.getString(R.string.camera_rt6);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // RT6 gets its own label but reuses the ZT6 icon.
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zt6, string4);
            } else if (cameraCode == CameraModel.ZR30.getValue()) {
                String string5 = this.context.getString(R.string.camera_zr30);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zr30, string5);
            } else if (cameraCode == CameraModel.ZR30D.getValue()) {
                String string6 = this.context.getString(R.string.camera_zr30d);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zr30d, string6);
            } else if (cameraCode == CameraModel.ZR10.getValue()) {
                String string7 = this.context.getString(R.string.camera_zr10);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_zr10, string7);
            } else if (cameraCode == CameraModel.A8MINI.getValue()) {
                String string8 = this.context.getString(R.string.camera_a8mini);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_a8mini, string8);
            } else if (cameraCode == CameraModel.A2MINI.getValue()) {
                String string9 = this.context.getString(R.string.camera_a2mini);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_a2mini, string9);
            } else if (cameraCode == CameraModel.R1.getValue()) {
                String string10 = this.context.getString(R.string.camera_r1);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_r1, string10);
            } else if (cameraCode == CameraModel.R1M.getValue()) {
                String string11 = this.context.getString(R.string.camera_r1m);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                // R1M gets its own label but reuses the R1 icon.
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_r1, string11);
            } else if (cameraCode == CameraModel.MT11.getValue()) {
                String string12 = this.context.getString(R.string.camera_mt11);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_mt11, string12);
            } else {
                String string13 = this.context.getString(R.string.home_not_load);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_not_connect, string13);
            }
        } else {
            String string14 = this.context.getString(R.string.home_not_load);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
            cameraInfoItem = new CameraInfoItem(R.drawable.ic_camera_not_connect, string14);
        }
        return cameraInfoItem;
    }

    /**
     * Only four enum values have their own icon. Their label is the enum's own getUasModel text,
     * not a resource string. null and any other value fall through to the default icon with the
     * not-connected label.
     */
    public final DroneFlightItem flightItem(AircraftInfo aircraft) {
        if (aircraft != null) {
            switch (aircraft) {
                case UNI_DRONE_E900: {
                    String uasModel = AircraftInfo.UNI_DRONE_E900.getUasModel();
                    return new DroneFlightItem(R.drawable.ic_flight_e900, uasModel);
                }
                case UNI_DRONE_E1000: {
                    String uasModel2 = AircraftInfo.UNI_DRONE_E1000.getUasModel();
                    return new DroneFlightItem(R.drawable.ic_flight_e1000, uasModel2);
                }
                case UNI_DRONE_E600: {
                    String uasModel3 = AircraftInfo.UNI_DRONE_E600.getUasModel();
                    return new DroneFlightItem(R.drawable.ic_flight_e600, uasModel3);
                }
                case UNI_VTOL_2200: {
                    String uasModel4 = AircraftInfo.UNI_VTOL_2200.getUasModel();
                    // UNI_VTOL_2200 is drawn with the ic_flight_v2000 icon.
                    return new DroneFlightItem(R.drawable.ic_flight_v2000, uasModel4);
                }
                default:
                    break;
            }
        }
        String string = this.context.getString(R.string.home_not_connect);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new DroneFlightItem(R.drawable.ic_drone_flight_default, string);
    }

    /**
     * Derives the aircraft type from the serial, publishes it to the shared FlightStateHolder,
     * then rebuilds the aircraft card. The droneSerial field is not written here.
     */
    public final void updateDroneSerial(String droneSerialNumber) {
        Intrinsics.checkNotNullParameter(droneSerialNumber, "droneSerialNumber");
        // Characters 4..7 of the serial number identify the aircraft type.
        String pmc = droneSerialNumber.substring(4, 8);
        Intrinsics.checkNotNullExpressionValue(pmc, "substring(...)");
        // The lookup result goes unchecked to both consumers below; flightItem turns a null or
        // unlisted type into the default item.
        AircraftInfo aircraftInfo = FlightTypeLookup.findByPmc(pmc);
        // The global holder is written before this model's own flow, so other screens see the type
        // first.
        FlightStateHolder.stateFlow.setValue(aircraftInfo);
        MutableStateFlow<DroneFlightItem> state;
        DroneFlightItem previous;
        // Retries until the card swap succeeds against the latest value; the item is rebuilt on
        // every attempt.
        do {
            state = this.droneInfoState;
            previous = state.getValue();
        } while (!state.compareAndSet(previous, flightItem(aircraftInfo)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs after super.onCleared, once viewModelScope has been cancelled; the listeners still
        // have to be removed by hand because the controllers hold them.
        RcuServiceController rcuServiceController = this.rcuConnRepository.getRcuServiceController();
        if (rcuServiceController != null) {
            // getValue on a Lazy creates the value if it was never built, so this may construct a
            // listener only to pass it to removal.
            rcuServiceController.removeReceiverListener(this.holderFactory.getValue());
        }
        BatteryController controller = this.batteryController;
        // A controller that was never assigned leaves nothing to detach.
        if (controller != null) {
            controller.removeListener(this.provider.getValue());
        }
    }
}
