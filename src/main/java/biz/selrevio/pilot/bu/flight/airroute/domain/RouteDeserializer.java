/*
 * A Gson deserializer for Route: it reads the integer "type" field of a JSON object and hands the
 * whole object back to the context as the matching concrete route class.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain;

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class RouteDeserializer implements JsonDeserializer<Route> {

    public static final int $stable = 0;

    @Override
    public Route deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON null yields a new WayPointRoute rather than null.
        if (json.isJsonNull()) {
            return new WayPointRoute();
        }
        JsonObject asJsonObject = json.getAsJsonObject();
        // A missing "type" makes get return null, so getAsInt throws NullPointerException; a
        // non-object element makes getAsJsonObject throw IllegalStateException. Because the stored
        // value is an ordinal, reordering RouteType constants changes which class existing JSON
        // maps to. Example: a stored value equal to SURVEY's ordinal reads as SurveyRoute.
        int asInt = asJsonObject.get("type").getAsInt();
        // The "type" field holds the RouteType ordinal; unknown values fall back to a waypoint route.
        Route route = RouteType.POINT.ordinal() == asInt ? (Route) context.deserialize(asJsonObject, WayPointRoute.class) : RouteType.SURVEY.ordinal() == asInt ? (Route) context.deserialize(asJsonObject, SurveyRoute.class) : RouteType.TILT.ordinal() == asInt ? (Route) context.deserialize(asJsonObject, TiltRoute.class) : RouteType.BEVEL.ordinal() == asInt ? (Route) context.deserialize(asJsonObject, BevelRoute.class) : RouteType.CORRIDOR.ordinal() == asInt ? (Route) context.deserialize(asJsonObject, CorridorRoute.class) : (Route) context.deserialize(asJsonObject, WayPointRoute.class);
        return route;
    }
}
