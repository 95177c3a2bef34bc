/*
 * Room type converters that store a CameraHardwareInfo, a list of MissionWayPoint and a list of
 * LatLng as Gson JSON text, each writer paired with a matching reader.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.room.TypeConverter;

import biz.selrevio.map.model.LatLng;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class MissionConvert {
    public static final int $stable = 8;
    private Gson gson = new Gson();

    @TypeConverter
    public final String cameraHardwareInfoToString(CameraHardwareInfo cameraHardwareInfo) {
        String json = gson.toJson(cameraHardwareInfo);
        return json;
    }

    @TypeConverter
    public final String missionItemListToString(List<MissionWayPoint> someObjects) {
        String json = gson.toJson(someObjects);
        return json;
    }

    @TypeConverter
    public final String positionToString(List<LatLng> objects) {
        String json = gson.toJson(objects);
        return json;
    }

    @TypeConverter
    public final CameraHardwareInfo stringToCameraHardwareInfo(String str) {
        // Null or empty text gives null here, while the list readers below give an empty list
        // instead.
        if (str == null || str.length() == 0) {
            return null;
        }
        return (CameraHardwareInfo) gson.fromJson(str, CameraHardwareInfo.class);
    }

    @TypeConverter
    public final List<MissionWayPoint> stringToMissionItemList(String str) {
        // An empty list is written as [] and read back as an empty ArrayList; only null or empty
        // text yields the immutable EmptyList, and a null list written as "null" reads back as
        // null.
        if (str == null || str.length() == 0) {
            return EmptyList.INSTANCE;
        }
        // The TypeToken carries the element type, so Gson builds MissionWayPoint objects rather
        // than generic maps.
        Type type = new TypeToken<ArrayList<MissionWayPoint>>() {
        }.getType();
        Object fromJson = gson.fromJson(str, type);
        return (List) fromJson;
    }

    @TypeConverter
    public final List<LatLng> stringToPositionList(String str) {
        if (str == null || str.length() == 0) {
            return EmptyList.INSTANCE;
        }
        Type type = new TypeToken<ArrayList<LatLng>>() {
        }.getType();
        // Elements are rebuilt as LatLng by field name, so stored text must keep matching LatLng's
        // fields.
        Object fromJson = gson.fromJson(str, type);
        return (List) fromJson;
    }
}
