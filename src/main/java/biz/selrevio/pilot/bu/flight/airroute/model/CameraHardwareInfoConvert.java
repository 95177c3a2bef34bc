/*
 * Room converter that stores a list of CameraHardwareParameter as Gson JSON text and parses it
 * back.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class CameraHardwareInfoConvert {
    public static final int $stable = 8;
    private Gson gson = new Gson();

    @TypeConverter
    public final String cameraHardwareParameterToString(List<CameraHardwareParameter> list) {
        String json = gson.toJson(list);
        return json;
    }

    @TypeConverter
    public final List<CameraHardwareParameter> stringToCameraHardwareParameter(String str) {
        // Null or empty text gives an immutable empty list, but a null list is written as the text
        // "null", which parses back to null.
        if (str == null || str.length() == 0) {
            return EmptyList.INSTANCE;
        }
        // The TypeToken makes Gson build CameraHardwareParameter elements instead of generic maps.
        Type type = new TypeToken<ArrayList<CameraHardwareParameter>>() {
        }.getType();
        Object fromJson = gson.fromJson(str, type);
        return (List) fromJson;
    }
}
