/*
 * Room converter that stores a Fence as Gson JSON text and parses it back.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

public final class FenceConverter {
    public static final int $stable = 8;
    private final Gson gson = new Gson();

    @TypeConverter
    public final String fromFence(Fence fence) {
        // Gson writes the fields of the runtime class, so a FencePolygon's own fields are kept.
        String json = gson.toJson(fence);
        return json;
    }

    // Stored fences are always read back as polygons.
    @TypeConverter
    public final Fence toFence(String fenceJson) {
        Object fromJson = this.gson.fromJson(fenceJson, FencePolygon.class);
        return (Fence) fromJson;
    }
}
