/*
 * Routes values from several flows into CameraSettingViewModel's state, and the kind fixed at
 * construction decides which flow an instance serves. emit casts each value by kind: a map of
 * camera connections starts one CameraConnectionCollector per camera, upgrade states go to
 * handleUpgradeState, and device lists go to updateCameraList. Both helpers switch on kind again,
 * so kind must match the flow the collector is attached to, or the casts fail. Every update to a
 * view model flow uses the same loop: read the current value, then call j with it and the
 * replacement until j returns true.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.pilot.camera.model.CameraDeviceInfo;
import biz.selrevio.pilot.camera.model.CameraName;
import biz.selrevio.pilot.camera.model.CameraSettingData;
import biz.selrevio.pilot.camera.model.ScanCameraDevice;
import app.camera.CameraFirmware;
import app.camera.Manufacturer;
import device.CameraDevice;
import device.UpgradeState;
import device.UpgradeStatus;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.log.Log2;
import app.ui.screens.SettingsComposablesKt;

public final class CameraSettingCollector implements FlowCollector {
    /**
     * Selects the branch in emit, handleUpgradeState and updateCameraList. Values 0 to 5 have
     * their own branches in emit, and any other value falls to the device-list default.
     */
    public final int kind;
    public final CameraSettingViewModel viewModel;

    public CameraSettingCollector(CameraSettingViewModel cameraSettingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = cameraSettingViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        Object value;
        Object value2;
        Object value3;
        switch (this.kind) {
            case 0: {
                Map<CameraName, CameraConnection> map = (Map) obj;
                Log2.write(Log2.INSTANCE, "init, connections: " + map, "CameraSettingViewModel", 4);
                CameraSettingViewModel cameraSettingViewModel = this.viewModel;
                // Each map entry hands a CameraConnectionCollector, with the view model scope, to
                // i0_2.B. This repeats for every emitted map, so a camera present in two emissions
                // gets a collector each time.
                for (Map.Entry<CameraName, CameraConnection> entry : map.entrySet()) {
                    CameraName key = entry.getKey();
                    CameraConnection connection = entry.getValue();
                    kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(cameraSettingViewModel), null, null, new CameraConnectionCollector(connection, key, cameraSettingViewModel, null), 3);
                }
                // With no connections, the primary firmware is reset to a fresh CameraFirmware
                // rather than null, while the secondary and tertiary firmware flows are set to
                // null.
                if (map.isEmpty()) {
                    kotlinx.coroutines.flow.u2_2 firmwareState = cameraSettingViewModel.firmwareFlow;
                    do {
                        value = firmwareState.getValue();
                    } while (!firmwareState.j(value, new CameraFirmware()));
                    kotlinx.coroutines.flow.u2_2 secondaryFirmwareState = cameraSettingViewModel.secondaryFirmwareFlow;
                    do {
                        value2 = secondaryFirmwareState.getValue();
                    } while (!secondaryFirmwareState.j(value2, null));
                    kotlinx.coroutines.flow.u2_2 tertiaryFirmwareState = cameraSettingViewModel.tertiaryFirmwareFlow;
                    do {
                        value3 = tertiaryFirmwareState.getValue();
                    } while (!tertiaryFirmwareState.j(value3, null));
                }
                return unit;
            }
            // Kinds 1, 2, 4 and 5 all carry an UpgradeState; handleUpgradeState decides which view
            // model flow receives it.
            case 1:
                handleUpgradeState((UpgradeState) obj);
                return unit;
            case 2:
                handleUpgradeState((UpgradeState) obj);
                return unit;
            // Kind 3 and every unlisted kind receive a list; updateCameraList separates discovered
            // devices (3) from scan results (the rest).
            case 3:
                updateCameraList((List) obj, continuation);
                return unit;
            case 4:
                handleUpgradeState((UpgradeState) obj);
                return unit;
            case 5:
                handleUpgradeState((UpgradeState) obj);
                return unit;
            default:
                updateCameraList((List) obj, continuation);
                return unit;
        }
    }

    /**
     * Kinds 1 and 2 behave identically. Kind 4 only logs and records the camera state: it neither
     * disconnects nor calls onUpgradeStatusChanged. Every other kind, which from emit means 5,
     * records the gimbal state.
     */
    public final Object handleUpgradeState(UpgradeState upgradeState) {
        Log2 log = Log2.INSTANCE;
        u8.d0_2 unit = u8.d0_2.a;
        CameraSettingViewModel cameraSettingViewModel = this.viewModel;
        Object value;
        switch (this.kind) {
            case 1: {
                // The state is stored first, so upgradeState already holds it when
                // disconnectCamera and onUpgradeStatusChanged run.
                kotlinx.coroutines.flow.u2_2 upgradeStateFlow = cameraSettingViewModel.upgradeState;
                do {
                    value = upgradeStateFlow.getValue();
                } while (!upgradeStateFlow.j(value, upgradeState));
                // Only TRANSFERRED_SUCCEED disconnects the camera, but every status, including
                // that one, then reaches onUpgradeStatusChanged.
                if (upgradeState.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                    cameraSettingViewModel.disconnectCamera();
                }
                cameraSettingViewModel.onUpgradeStatusChanged(upgradeState.status);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            case 2: {
                kotlinx.coroutines.flow.u2_2 upgradeStateFlow2 = cameraSettingViewModel.upgradeState;
                do {
                    value = upgradeStateFlow2.getValue();
                } while (!upgradeStateFlow2.j(value, upgradeState));
                if (upgradeState.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                    cameraSettingViewModel.disconnectCamera();
                }
                cameraSettingViewModel.onUpgradeStatusChanged(upgradeState.status);
                return unit;
            }
            case 4: {
                Log2.write(log, "cameraUpgradeState:" + upgradeState, "CameraSettingViewModel", 4);
                kotlinx.coroutines.flow.u2_2 cameraUpgradeStateFlow = cameraSettingViewModel.cameraUpgradeState;
                do {
                    value = cameraUpgradeStateFlow.getValue();
                } while (!cameraUpgradeStateFlow.j(value, upgradeState));
                return unit;
            }
            default: {
                Log2.write(log, "gimbalUpgradeState:" + upgradeState, "CameraSettingViewModel", 4);
                kotlinx.coroutines.flow.u2_2 gimbalUpgradeStateFlow = cameraSettingViewModel.gimbalUpgradeState;
                do {
                    value = gimbalUpgradeStateFlow.getValue();
                } while (!gimbalUpgradeStateFlow.j(value, upgradeState));
                // The gimbal branch disconnects on TRANSFERRED_SUCCEED but, unlike kinds 1 and 2,
                // does not call onUpgradeStatusChanged.
                if (upgradeState.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                    cameraSettingViewModel.disconnectCamera();
                }
                return unit;
            }
        }
    }

    public final Object updateCameraList(List list, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        CameraSettingViewModel cameraSettingViewModel = this.viewModel;
        Object value;
        switch (this.kind) {
            case 3:
                // An empty list leaves discoveredDevices unchanged, so the last non-empty result
                // stays stored.
                if (!list.isEmpty()) {
                    // The elements are copied into a new snapshots.d0_2, so the stored value is a
                    // fresh object on each emission rather than the emitted list.
                    androidx.compose.runtime.snapshots.d0_2 discovered = new androidx.compose.runtime.snapshots.d0_2();
                    discovered.addAll(list);
                    kotlinx.coroutines.flow.u2_2 discoveredFlow = cameraSettingViewModel.discoveredDevices;
                    do {
                        value = discoveredFlow.getValue();
                    } while (!discoveredFlow.j(value, discovered));
                }
                return unit;
            default: {
                // Each device yields exactly one ScanCameraDevice, in list order. The finished
                // collection replaces scanCameraDevices in one write, even when empty, unlike the
                // kind 3 branch.
                androidx.compose.runtime.snapshots.d0_2 scanDevices = new androidx.compose.runtime.snapshots.d0_2();
                for (CameraDevice cameraDevice : (List<CameraDevice>) list) {
                    // The settings map is read again for each device, and Q3 picks one
                    // CameraSettingData from its values. A null result or a null deviceList means
                    // no model can match.
                    CameraSettingData cameraSettingData = (CameraSettingData) kotlin.collections.y_2.Q3((Iterable) ((Map) ((kotlinx.coroutines.flow.s2_2) cameraSettingViewModel.settingsFlow.getValue()).getValue()).values());
                    List groupValues = null;
                    Iterable deviceList;
                    CameraDeviceInfo cameraDeviceInfo;
                    if (cameraSettingData == null || (deviceList = cameraSettingData.deviceList) == null) {
                        cameraDeviceInfo = null;
                    } else {
                        // Linear search for the first CameraDeviceInfo whose model equals the
                        // device's model. A device with a null model never matches, so it always
                        // takes the unknown branch.
                        Iterator it = deviceList.iterator();
                        Object candidate;
                        while (true) {
                            if (it.hasNext()) {
                                candidate = it.next();
                                int model = ((CameraDeviceInfo) candidate).getModel();
                                Integer num = cameraDevice.model;
                                if (num != null && model == num.intValue()) {
                                    break;
                                }
                            } else {
                                candidate = null;
                                break;
                            }
                        }
                        cameraDeviceInfo = (CameraDeviceInfo) candidate;
                    }
                    ScanCameraDevice scanCameraDevice;
                    // Unknown device: the model is -1 when absent, the model name is empty, the
                    // manufacturer is the UNKNOWN ordinal, and both URLs come from the scanned ip
                    // with fixed port suffixes. With no ip, every address field is an empty
                    // string.
                    if (cameraDeviceInfo == null) {
                        Integer num2 = cameraDevice.model;
                        int intValue = num2 != null ? num2.intValue() : -1;
                        String ip = cameraDevice.ip;
                        String displayIp = ip == null ? "" : ip;
                        String controlUrl;
                        if (ip == null || (controlUrl = ip.concat(":37256")) == null) {
                            controlUrl = "";
                        }
                        String streamIp = cameraDevice.ip;
                        String streamUrl;
                        if (streamIp == null || (streamUrl = androidx.activity.b_2.m("rtsp://", streamIp, ":8554/video1")) == null) {
                            streamUrl = "";
                        }
                        String name = cameraDevice.name;
                        int ordinal = Manufacturer.UNKNOWN.ordinal();
                        scanCameraDevice = new ScanCameraDevice(intValue, "", displayIp, controlUrl, streamUrl, name, ordinal);
                    } else {
                        // Matched device: the model and model name come from the CameraDeviceInfo.
                        // Its stored URLs are kept as given only when the scanned ip is null;
                        // otherwise the scanned ip is written into them.
                        int model2 = cameraDeviceInfo.getModel();
                        String modelName = cameraDeviceInfo.getModelName();
                        String ip2 = cameraDevice.ip;
                        String displayIp2 = ip2 == null ? "" : ip2;
                        String controlUrl2 = cameraDeviceInfo.getControlUrl();
                        // The control URL becomes the scanned ip, a colon, and what D1 returns for
                        // the stored control URL and ":".
                        if (ip2 != null) {
                            controlUrl2 = ip2 + ":" + kotlin.text.d0_2.D1(controlUrl2, ":");
                        }
                        String streamIp2 = cameraDevice.ip;
                        String streamUrl2 = cameraDeviceInfo.getStreamUrl();
                        if (streamIp2 != null) {
                            kotlin.text.j_2 match = ViewModelUtilsKt.findRegexMatch$default("^rtsp://(?:([^:]+):([^@]+)@)?([^/:]+)(?::(\\d+))?(?:/(.*))?$", streamUrl2, 0, 2, null);
                            if (match != null) {
                                groupValues = ((kotlin.text.m_2) match).a();
                            }
                            // Group 3 is the host part of the stream URL
                            if (groupValues != null && groupValues.size() >= 4) {
                                // r1 receives the stored URL, the host text from the match and the
                                // scanned ip; the size check guards the get(3) index.
                                streamUrl2 = kotlin.text.d0_2.r1(streamUrl2, (String) ((io.github.aakira.napier.atomic.e_2) groupValues).get(3), streamIp2);
                            }
                        }
                        String name2 = cameraDevice.name;
                        int ordinal2 = Manufacturer.SIYI.ordinal();
                        scanCameraDevice = new ScanCameraDevice(model2, modelName, displayIp2, controlUrl2, streamUrl2, name2, ordinal2);
                    }
                    scanDevices.add(scanCameraDevice);
                }
                kotlinx.coroutines.flow.u2_2 scanDevicesFlow = cameraSettingViewModel.scanCameraDevices;
                do {
                    value = scanDevicesFlow.getValue();
                } while (!scanDevicesFlow.j(value, scanDevices));
                return unit;
            }
        }
    }
}
