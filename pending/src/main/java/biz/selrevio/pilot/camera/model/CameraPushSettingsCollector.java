/*
 * Collects lists emitted by a flow and publishes them on CameraRepository state: branch 0 turns
 * the list into a camera map for cameraStates, and any other branch turns it into
 * CameraPusherSettingData entries for deviceListState. The branch is fixed at construction, so one
 * instance serves a single target. In both paths the previous state value is replaced as a whole.
 */
package biz.selrevio.pilot.camera.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.u2_2;

public final class CameraPushSettingsCollector implements FlowCollector {
    public final int branch;
    public final CameraRepository repository;

    public CameraPushSettingsCollector(CameraRepository cameraRepository, int i) {
        this.branch = i;
        this.repository = cameraRepository;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both cases delegate to collectSettings, which reads the branch again; the return value
        // of collectSettings is ignored and unit is always returned.
        int i = this.branch;
        u8.d0_2 unit = u8.d0_2.a;
        switch (i) {
            case 0:
                collectSettings((List) obj, continuation);
                return unit;
            default:
                collectSettings((List) obj, continuation);
                return unit;
        }
    }

    public final Object collectSettings(List list, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        int i = this.branch;
        CameraRepository cameraRepository = this.repository;
        switch (i) {
            case 0: {
                // The map is built once, outside the retry loop, so a failed j attempt retries
                // with the same map instead of rebuilding it.
                LinkedHashMap buildCameraMap = cameraRepository.buildCameraMap(list);
                u2_2 cameraStates;
                Object value;
                // Reads the current value and retries until j accepts the swap; the read value is
                // not merged, so the new map overwrites whatever was there.
                do {
                    cameraStates = cameraRepository.cameraStates;
                    value = cameraStates.getValue();
                } while (!cameraStates.j(value, buildCameraMap));
                return unit;
            }
            default: {
                Iterable<CameraStreamWithPushSettings> iterable = list;
                ArrayList arrayList = new ArrayList();
                for (CameraStreamWithPushSettings cameraStreamWithPushSettings : iterable) {
                    // Each stream's setting is resolved to its CameraNameEntity through
                    // cameraNameId, and its identifier is mapped to a CameraName; an unknown
                    // identifier becomes CAMERA_A by way of findByIdentifier.
                    CameraNameEntity cameraNameEntity = cameraRepository.cameraNameDao.getById(cameraStreamWithPushSettings.cameraSetting.getCameraNameId());
                    r7.b_2.f2(cameraNameEntity);
                    // The push settings list is passed on as it is, so each output entry pairs one
                    // camera name with that stream's settings, in input order.
                    arrayList.add(new CameraPusherSettingData(CameraNameLookup.findByIdentifier(cameraNameEntity.getIdentifier()), cameraStreamWithPushSettings.pushSettings));
                }
                u2_2 deviceListState;
                Object value;
                do {
                    deviceListState = cameraRepository.deviceListState;
                    value = deviceListState.getValue();
                } while (!deviceListState.j(value, arrayList));
                return unit;
            }
        }
    }
}
