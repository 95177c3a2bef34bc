/*
 * Converts geofences between the app's ElectronicFence model and MAVLink polygon-vertex mission
 * items. missionItemInt2ElectronicFence turns a list of vertex items into one polygon fence.
 * toMavlinkPolygonFence goes the other way and emits one item per vertex, with the inclusion or
 * exclusion command chosen from the fence mode.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import android.icu.text.SimpleDateFormat;

import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.bu.flight.airroute.util.FlightExtKt;

import collections.CollectionUtils;

import com.divpundir.mavlink.api.MavEnumValue;

import components.ButtonComponents;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import mavcommon.MavCmd;
import mavcommon.MavFrame2;
import mavcommon.MissionItem;
import mavcommon.MissionType;

import mavminimal.MavComponent;

public final class ElectronicFenceKt {
    /**
     * Unchecked cast: a fence that is not a FencePolygon throws ClassCastException, and null comes
     * back as null.
     */
    public static final FencePolygon asPolygon(Fence fence) {
        return (FencePolygon) fence;
    }

    /**
     * Returns null for an empty list; i, j and k pass into the ElectronicFence constructor
     * unchanged.
     */
    public static final ElectronicFence missionItemInt2ElectronicFence(List<MissionItem> missionItems, int i, int j, int k) {
        if (missionItems.isEmpty()) {
            return null;
        }
        // The default name is stamped to the second in the device locale, so fences built within
        // the same second share a name.
        String str = "Fence " + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date());
        int command = ((MissionItem) CollectionsKt.first(missionItems)).command.getValue_pVg5ArA();
        // Only the first item decides the mode for the whole fence, and any other command falls
        // back to INCLUSION.
        FenceMode fenceMode = command == MavCmd.NAV_FENCE_POLYGON_VERTEX_INCLUSION.getValue_pVg5ArA() ? FenceMode.INCLUSION : command == MavCmd.NAV_FENCE_POLYGON_VERTEX_EXCLUSION.getValue_pVg5ArA() ? FenceMode.EXCLUSION : FenceMode.INCLUSION;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(missionItems, 10));
        for (MissionItem missionItem : missionItems) {
            // Item x becomes latitude and y becomes longitude, and vertex order follows item
            // order.
            arrayList.add(new LatLng(FlightExtKt.toMapLatOrLng(missionItem.x), FlightExtKt.toMapLatOrLng(missionItem.y)));
        }
        // mask 385: the id and the two trailing long values take their defaults
        return new ElectronicFence(0L, str, i, j, k, -10, new FencePolygon(CollectionsKt.toMutableList(arrayList), 0, fenceMode, FenceShapeType.POLYGON), 0L, 0L, 385, null);
    }

    public static final List<MissionItem> toMavlinkPolygonFence(ElectronicFence electronicFence) {
        Fence fence = electronicFence.getFence();
        if (fence instanceof FencePolygon) {
            FencePolygon fencePolygon = (FencePolygon) fence;
            if (fencePolygon.getFenceVertexes().isEmpty()) {
                return EmptyList.INSTANCE;
            }
            ArrayList arrayList = new ArrayList();
            MavEnumValue frame = MavEnumValue.Companion.fromValue_WZ4Q5Ns(MavFrame2.GLOBAL_RELATIVE_ALT.getValue_pVg5ArA());
            // Any mode other than INCLUSION, null included, maps to the exclusion command.
            int command = fence.getMode() == FenceMode.INCLUSION ? MavCmd.NAV_FENCE_POLYGON_VERTEX_INCLUSION.getValue_pVg5ArA() : MavCmd.NAV_FENCE_POLYGON_VERTEX_EXCLUSION.getValue_pVg5ArA();
            int index = 0;
            for (LatLng latLng : fencePolygon.getFenceVertexes()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ButtonComponents.throwIndexOverflow();
                    throw null;
                }
                // Each item gets its index as sequence and the full vertex count; for example, a
                // 4-vertex fence yields items 0 to 3, each carrying 4. The coordinates are
                // truncated to int, and the sequence is narrowed to short, so indices above 32767
                // wrap.
                arrayList.add(new MissionItem((byte) 1, (byte) MavComponent.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA(), (short) index, frame, MavEnumValue.Companion.fromValue_WZ4Q5Ns(command), (byte) 1, (byte) 1, fencePolygon.getFenceVertexes().size(), fencePolygon.getIncludeGroup(), 0.0f, 0.0f, (int) FlightExtKt.toMavlinkLatOrLng(latLng.getLatitude()), (int) FlightExtKt.toMavlinkLatOrLng(latLng.getLongitude()), index, MavEnumValue.Companion.fromValue_WZ4Q5Ns(MissionType.FENCE.getValue_pVg5ArA())));
                index = nextIndex;
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }
}
