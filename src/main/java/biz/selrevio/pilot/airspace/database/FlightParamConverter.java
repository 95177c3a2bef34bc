/*
 * Turns a stored FlyMetric name back into its enum constant, and keeps a Room database together
 * with an insertion adapter created over it (kind 10). valueOfName is static and uses the
 * converter it is given only for a null check. The name must equal a constant name exactly.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyMetric;

public final class FlightParamConverter {
    public final RoomDatabase database;
    public final androidx.work.impl.model.MergedInsertionAdapter insertionAdapter;

    public FlightParamConverter(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.work.impl.model.MergedInsertionAdapter(this, database, 10);
    }

    public static FlyMetric valueOfName(FlightParamConverter flightParamConverter, String str) {
        // getClass() here and on str serves as a null check: a null converter or name throws
        // NullPointerException before the switch.
        flightParamConverter.getClass();
        FlyMetric aGSpeed;
        str.getClass();
        // Matching is exact and case-sensitive: "CLIMB" gives FlyMetric.CLIMB, while "climb" or "
        // CLIMB" falls to the default.
        switch (str) {
            // These eighteen cases cover the same constants as the FlyMetric table in
            // EnumSwitchMaps, so a change to the enum affects both.
            case "A_G_SPEED":
                aGSpeed = FlyMetric.A_G_SPEED;
                break;
            case "THROTTLE":
                aGSpeed = FlyMetric.THROTTLE;
                break;
            case "TEMPERATURE":
                aGSpeed = FlyMetric.TEMPERATURE;
                break;
            case "WIND_SPEED":
                aGSpeed = FlyMetric.WIND_SPEED;
                break;
            case "ALTITUDE":
                aGSpeed = FlyMetric.ALTITUDE;
                break;
            case "START_TIME":
                aGSpeed = FlyMetric.START_TIME;
                break;
            case "BAT_USED":
                aGSpeed = FlyMetric.BAT_USED;
                break;
            case "BAT_VOLT":
                aGSpeed = FlyMetric.BAT_VOLT;
                break;
            case "GL":
                aGSpeed = FlyMetric.GL;
                break;
            case "AGL":
                aGSpeed = FlyMetric.AGL;
                break;
            case "SATS":
                aGSpeed = FlyMetric.SATS;
                break;
            case "CLIMB":
                aGSpeed = FlyMetric.CLIMB;
                break;
            case "LAT_LNG":
                aGSpeed = FlyMetric.LAT_LNG;
                break;
            case "HEADING":
                aGSpeed = FlyMetric.HEADING;
                break;
            case "HOME_DISTANCE":
                aGSpeed = FlyMetric.HOME_DISTANCE;
                break;
            case "CURRENT":
                aGSpeed = FlyMetric.CURRENT;
                break;
            case "FLIGHT_ALTITUDE":
                aGSpeed = FlyMetric.FLIGHT_ALTITUDE;
                break;
            case "HIDDEN":
                aGSpeed = FlyMetric.HIDDEN;
                break;
            default:
                // Any name without a case throws IllegalArgumentException carrying the bad value,
                // including the name of a FlyMetric constant added later without a case.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
        return aGSpeed;
    }
}
