/*
 * Stateless collector, shared as a single instance, that applies push settings to live camera
 * connections. Each emitted Pair holds a map from CameraName to CameraConnection and a list of
 * CameraPusherSettingData; for every entry whose camera has a connection, the stream entities are
 * turned into PusherOptions and replace that connection's itemsState.
 */
package biz.selrevio.pilot.camera.model;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.PusherOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CameraStreamUpdater implements FlowCollector {
    public static final CameraStreamUpdater instance = new CameraStreamUpdater();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        Map map = (Map) pair.component1();
        Iterable iterable2 = (List) pair.component2();
        // The loop ends only when the list is exhausted, then returns Unit; an empty list changes
        // nothing.
        Iterator it = iterable2.iterator();
        while (true) {
            if (!it.hasNext()) {
                return kotlin.Unit.INSTANCE;
            }
            CameraPusherSettingData cameraPusherSettingData = (CameraPusherSettingData) it.next();
            List list = cameraPusherSettingData.pushSettings;
            CameraConnection cameraConnection = (CameraConnection) map.get(cameraPusherSettingData.name);
            // Settings for a camera with no connection in the map are skipped, not queued; for
            // example, with only CAMERA_B connected, a CAMERA_A entry has no effect.
            if (cameraConnection != null) {
                Iterable<StreamPushSettingEntity> iterable3 = list;
                // The list is presized from the settings count, or 10 if the size cannot be known,
                // and keeps input order, so options line up with the stored settings.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (StreamPushSettingEntity streamPushSettingEntity : iterable3) {
                    arrayList.add(new PusherOptions(streamPushSettingEntity.pushUrl, streamPushSettingEntity.pushEnabled));
                }
                MutableStateFlow itemsState;
                Object value;
                // The whole options list replaces the old one through a compareAndSet retry; the
                // previous value is read only for the swap and not merged.
                do {
                    itemsState = cameraConnection.itemsState;
                    value = itemsState.getValue();
                } while (!itemsState.compareAndSet(value, arrayList));
            }
        }
    }
}
