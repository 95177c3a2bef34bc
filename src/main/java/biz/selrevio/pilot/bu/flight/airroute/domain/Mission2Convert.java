/*
 * Room type converters that store MissionConfig and Route objects as JSON strings through one Gson
 * instance. That instance's registered RouteDeserializer picks the concrete Route class when a
 * route is read back.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class Mission2Convert {

    public static final int $stable = 8;

    /**
     * If setGson replaces this instance with one that lacks RouteDeserializer, toRoute no longer
     * chooses a subclass from the "type" field.
     */
    private Gson gson = new GsonBuilder()
            .registerTypeAdapter(Route.class, new RouteDeserializer())
            .create();

    @TypeConverter
    public final String fromMissionConfig(MissionConfig missionConfig) {
        String json = gson.toJson(missionConfig);
        return json;
    }

    @TypeConverter
    public final String fromRoute(Route route) {
        String json = gson.toJson(route);
        return json;
    }

    @TypeConverter
    public final MissionConfig toMissionConfig(String json) {
        Object fromJson = gson.fromJson(json, MissionConfig.class);
        return (MissionConfig) fromJson;
    }

    @TypeConverter
    public final Route toRoute(String routeString) {
        Object fromJson = gson.fromJson(routeString, Route.class);
        return (Route) fromJson;
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final void setGson(Gson gson) {
        this.gson = gson;
    }
}
