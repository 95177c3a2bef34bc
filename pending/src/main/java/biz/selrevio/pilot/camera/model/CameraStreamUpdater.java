package biz.selrevio.pilot.camera.model;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.PusherOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.u2_2;

/**
 * Stateless, so the single shared instance can be used by any number of flows.
 */
public final class CameraStreamUpdater implements FlowCollector {
    public static final CameraStreamUpdater instance = new CameraStreamUpdater();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // First component maps a CameraName to its CameraConnection. Second component is the list
        // of CameraPusherSettingData.
        u8.l_2 pair = (u8.l_2) obj;
        Map map = (Map) pair.component1();
        Iterable iterable2 = (List) pair.component2();
        Iterator it = iterable2.iterator();
        while (true) {
            if (!it.hasNext()) {
                return u8.d0_2.a;
            }
            CameraPusherSettingData cameraPusherSettingData = (CameraPusherSettingData) it.next();
            List list = cameraPusherSettingData.pushSettings;
            CameraConnection cameraConnection = (CameraConnection) map.get(cameraPusherSettingData.name);
            // Settings for a camera that has no connection in the map are skipped. If a name
            // appears twice, the later entry's list wins.
            if (cameraConnection != null) {
                Iterable<StreamPushSettingEntity> iterable3 = list;
                ArrayList arrayList = new ArrayList(d9.k_2.v3(iterable3, 10));
                // Each PusherOptions keeps the URL and enabled flag of one entity, in list order.
                for (StreamPushSettingEntity streamPushSettingEntity : iterable3) {
                    arrayList.add(new PusherOptions(streamPushSettingEntity.pushUrl, streamPushSettingEntity.pushEnabled));
                }
                u2_2 itemsState;
                Object value;
                do {
                    itemsState = cameraConnection.itemsState;
                    value = itemsState.getValue();
                } while (!itemsState.j(value, arrayList));
            }
        }
    }
}
