package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapConverter {
    public static final int $stable = 8;
    private final Gson gson = new Gson();
    /**
     * Captured once through TypeToken so Gson keeps the String-to-String generic type instead of a
     * raw Map.
     */
    private final Type mapType;

    {
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        this.mapType = type;
    }

    @TypeConverter
    public final String fromStringMap(Map<String, String> map) {
        // A null map is written as the JSON of MapsKt.emptyMap(), never as a null column value.
        if (map == null) {
            String json = this.gson.toJson(MapsKt.emptyMap());
            Intrinsics.checkNotNull(json);
            return json;
        }
        String json2 = this.gson.toJson(map, this.mapType);
        Intrinsics.checkNotNull(json2);
        return json2;
    }

    @TypeConverter
    public final Map<String, String> toStringMap(String str) {
        // Null or empty text, unparseable JSON and a JSON null all fall back to MapsKt.emptyMap(), so a
        // bad stored value never throws here.
        if (str == null || str.length() == 0) {
            return MapsKt.emptyMap();
        }
        try {
            Map map = (Map) this.gson.fromJson(str, this.mapType);
            return map == null ? MapsKt.emptyMap() : map;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }
}
