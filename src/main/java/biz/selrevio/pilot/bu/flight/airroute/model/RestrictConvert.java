/*
 * Room converter that stores a list of RestrictArea as Gson JSON text and parses it back.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class RestrictConvert {
    public static final int $stable = 8;
    private Gson gson = new Gson();

    @TypeConverter
    public final String areaListToString(List<RestrictArea> someObjects) {
        String json = gson.toJson(someObjects);
        return json;
    }

    @TypeConverter
    public final List<RestrictArea> stringToAreaList(String str) {
        // Null or empty text reads as an immutable empty list; a null list, written as "null",
        // reads back as null.
        if (str == null || str.length() == 0) {
            return EmptyList.INSTANCE;
        }
        Type type = new TypeToken<ArrayList<RestrictArea>>() {
        }.getType();
        Object fromJson = gson.fromJson(str, type);
        return (List) fromJson;
    }
}
