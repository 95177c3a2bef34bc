/*
 * Collects ConnectionState values for one camera and records its connection flag in the
 * repository's shared streams map, keyed by the CameraSettingData name. All three branches update
 * the map in the same way; only branch 0 also logs the state first. The map is never changed in
 * place: each update copies it, puts the new flag and swaps it in atomically.
 */
package biz.selrevio.pilot.camera.model;

import biz.selrevio.camera.ConnectionState;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.log.Log2;

public final class CameraConnectionCollector implements FlowCollector {
    public final int branch;
    public final CameraConnRepository repository;
    public final CameraSettingData settingData;

    public CameraConnectionCollector(CameraConnRepository cameraConnRepository, CameraSettingData cameraSettingData, int i) {
        this.branch = i;
        this.repository = cameraConnRepository;
        this.settingData = cameraSettingData;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value is cast to ConnectionState, so the flow this collector is attached to
        // must emit only that type or a ClassCastException is thrown here.
        int i = this.branch;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                updateConnectionState((ConnectionState) obj, continuation);
                return unit;
            case 1:
                updateConnectionState((ConnectionState) obj, continuation);
                return unit;
            default:
                updateConnectionState((ConnectionState) obj, continuation);
                return unit;
        }
    }

    public final Object updateConnectionState(ConnectionState connectionState, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.branch;
        CameraSettingData cameraSettingData = this.settingData;
        CameraConnRepository cameraConnRepository = this.repository;
        switch (i) {
            case 0: {
                // The log line is only in branch 0; branches 1 and 2 update the same map silently.
                Log2.debugDefault(Log2.INSTANCE, "connection state: " + connectionState, "CameraConnRepository", 4);
                MutableStateFlow streams = cameraConnRepository.streams;
                Object value;
                Map map;
                // Copy-on-write update: the current map is copied, this camera's entry is set, and
                // compareAndSet publishes the copy only if no other writer replaced the map in
                // between; otherwise the loop rereads and tries again.
                do {
                    value = streams.getValue();
                    map = kotlin.collections.MapsKt.toMutableMap((Map) value);
                    // put replaces any earlier flag for the same name, so the map keeps exactly
                    // one entry per camera; for example, {CAMERA_A=true} plus a CAMERA_B event
                    // with connected false becomes {CAMERA_A=true, CAMERA_B=false}.
                    map.put(cameraSettingData.name, connectionState.connected);
                } while (!streams.compareAndSet(value, map));
                return unit;
            }
            case 1: {
                MutableStateFlow streams = cameraConnRepository.streams;
                Object value;
                Map map;
                // Same copy-and-swap retry as branch 0, so concurrent updates for different
                // cameras do not lose each other's entries.
                do {
                    value = streams.getValue();
                    map = kotlin.collections.MapsKt.toMutableMap((Map) value);
                    map.put(cameraSettingData.name, connectionState.connected);
                } while (!streams.compareAndSet(value, map));
                return unit;
            }
            default: {
                MutableStateFlow streams = cameraConnRepository.streams;
                Object value;
                Map map;
                do {
                    value = streams.getValue();
                    map = kotlin.collections.MapsKt.toMutableMap((Map) value);
                    map.put(cameraSettingData.name, connectionState.connected);
                } while (!streams.compareAndSet(value, map));
                return unit;
            }
        }
    }
}
