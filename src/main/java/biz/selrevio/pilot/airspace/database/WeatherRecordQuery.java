/*
 * Runs one Room read as a Callable against the database held by a CameraSettingDaoImpl; `kind`
 * chooses both the result type and the mapping. call() sends kinds 1, 2 and 3 to queryList and
 * every other kind to queryFirstLong. Each of those methods switches on `kind` again, opens a
 * cursor on the same query, and closes the cursor and releases the query in a finally block.
 * queryFirstLong returns the first column of the first row as a Long, while queryList returns
 * either column 0 of each row as a String or each row mapped to a MeteorologicalEntity. The query
 * is released after one read, so an instance serves one call.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WeatherRecordQuery implements Callable {
    // Selects which query this task runs: 0 and 4 read a single count, 1 a list of strings, the rest weather records
    public final int kind;
    /**
     * Only its `database` field is used here, as the RoomDatabase every cursor is opened on.
     */
    public final CameraSettingDaoImpl database;

    /**
     * Pooled query that is released at the end of each read, so it must not run again afterwards.
     */
    public final RoomSQLiteQuery query;

    public WeatherRecordQuery(CameraSettingDaoImpl database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        // Kind 3 has no case of its own in queryList, so it reaches that method's default and is
        // read as weather records. Kinds outside 0 to 4 reach the default of queryFirstLong and
        // are read as a single long.
        switch (kind) {
            case 0:
                return this.queryFirstLong();
            case 1:
                return this.queryList();
            case 2:
                return this.queryList();
            case 3:
                return this.queryList();
            case 4:
                return this.queryFirstLong();
            default:
                return this.queryFirstLong();
        }
    }

    /**
     * Reads one long from column 0 of the first row. All three branches do the same read, and
     * `kind` only picks which branch runs. For example, a query returning one row holding 42 gives
     * 42L, and a query with no rows gives 0L. If the read throws, the exception propagates;
     * otherwise the result is never null.
     */
    public final Long queryFirstLong() {
        // Starts as null, but every branch assigns it inside its try block, so the return after
        // the switch is reached only with a Long set.
        Long defaultValue = null;
        long value;
        RoomSQLiteQuery query = this.query;
        CameraSettingDaoImpl database = this.database;
        Cursor cursor = null;
        int kind = this.kind;
        switch (kind) {
            case 0:
                cursor = DBUtil.query(database.database, query, false, null);
                try {
                    // moveToFirst() is false on an empty result, and that case maps to 0 rather
                    // than null, so callers cannot tell "no row" from a stored 0.
                    if (cursor.moveToFirst()) {
                        value = cursor.getLong(0);
                        defaultValue = value;
                    } else {
                        defaultValue = 0L;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // Uses break rather than return because the shared return after the switch hands
                // back the value.
                break;
            case 4:
                cursor = DBUtil.query(database.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        value = cursor.getLong(0);
                        defaultValue = value;
                    } else {
                        defaultValue = 0L;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                break;
            default:
                cursor = DBUtil.query(database.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        value = cursor.getLong(0);
                        defaultValue = value;
                    } else {
                        defaultValue = 0L;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
        }

        return defaultValue;
    }

    /**
     * Builds a list whose element type depends on `kind`. Kind 1 yields Strings from column 0,
     * while kind 2 and any other kind that reaches here (3, from call()) yield
     * MeteorologicalEntity objects. An empty result gives an empty list, never null.
     */
    public final ArrayList queryList() {
        RoomSQLiteQuery query = this.query;
        CameraSettingDaoImpl database = this.database;
        ArrayList list;
        Cursor cursor;
        int kind = this.kind;
        switch (kind) {
            case 1:
                cursor = DBUtil.query(database.database, query, false, null);
                try {
                    // getCount() only presizes the list; rows are still added one by one as the
                    // cursor advances.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only the first column is read, so the query run for kind 1 must select
                        // the wanted string column first.
                        String value = cursor.getString(0);
                        list.add(value);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                return list;
            case 2:
                cursor = DBUtil.query(database.database, query, false, null);
                try {
                    // All 25 column indexes are looked up by name once. If the result lacks any of
                    // them, getColumnIndexOrThrow throws before any row is read, and the finally
                    // block still closes the cursor and releases the query.
                    int uid2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "relativeWindDirection");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "relativeWindSpeed");
                    int temperature = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
                    int humidity = CursorUtil.getColumnIndexOrThrow(cursor, "humidity");
                    int pressure = CursorUtil.getColumnIndexOrThrow(cursor, "pressure");
                    int electronicCompass = CursorUtil.getColumnIndexOrThrow(cursor, "electronicCompass");
                    int positioningStatus = CursorUtil.getColumnIndexOrThrow(cursor, "positioningStatus");
                    int speed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int heading = CursorUtil.getColumnIndexOrThrow(cursor, "heading");
                    int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int visibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                    int trueWindSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "trueWindSpeed");
                    int trueWindDirection = CursorUtil.getColumnIndexOrThrow(cursor, "trueWindDirection");
                    int altitude = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
                    int dustConcentration = CursorUtil.getColumnIndexOrThrow(cursor, "dustConcentration");
                    int pm1_0 = CursorUtil.getColumnIndexOrThrow(cursor, "pm1_0");
                    int pm10 = CursorUtil.getColumnIndexOrThrow(cursor, "pm10");
                    int uvRadiation = CursorUtil.getColumnIndexOrThrow(cursor, "uvRadiation");
                    int uvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uvIndex");
                    int illuminance = CursorUtil.getColumnIndexOrThrow(cursor, "illuminance");
                    int dailyRadiation = CursorUtil.getColumnIndexOrThrow(cursor, "dailyRadiation");
                    int solarRadiationPower = CursorUtil.getColumnIndexOrThrow(cursor, "solarRadiationPower");
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MeteorologicalEntity item;
                        // id and timestamp are read as plain longs with no null check, unlike
                        // every other column.
                        long l1 = cursor.getLong(uid2);
                        long l2 = cursor.getLong(timestamp);
                        // Each measurement is nullable: isNull is checked first, so a missing
                        // reading stays null instead of becoming a number.
                        Float f1 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getFloat(columnIndexOrThrow);
                        Float f2 = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getFloat(columnIndexOrThrow1);
                        Float f3 = cursor.isNull(temperature) ? null : cursor.getFloat(temperature);
                        Float f4 = cursor.isNull(humidity) ? null : cursor.getFloat(humidity);
                        Float f5 = cursor.isNull(pressure) ? null : cursor.getFloat(pressure);
                        Float f6 = cursor.isNull(electronicCompass) ? null : cursor.getFloat(electronicCompass);
                        // positioningStatus is the only integer column, and longitude and latitude
                        // are the only doubles; every other measurement is a float.
                        Integer int1 = cursor.isNull(positioningStatus) ? null : Integer.valueOf(cursor.getInt(positioningStatus));
                        Float f7 = cursor.isNull(speed) ? null : cursor.getFloat(speed);
                        Float f8 = cursor.isNull(heading) ? null : cursor.getFloat(heading);
                        Double double1 = cursor.isNull(longitude) ? null : cursor.getDouble(longitude);
                        Double double2 = cursor.isNull(latitude) ? null : cursor.getDouble(latitude);
                        Float f9 = cursor.isNull(visibility) ? null : cursor.getFloat(visibility);
                        Float f10 = cursor.isNull(trueWindSpeed) ? null : cursor.getFloat(trueWindSpeed);
                        Float f11 = cursor.isNull(trueWindDirection) ? null : cursor.getFloat(trueWindDirection);
                        Float f12 = cursor.isNull(altitude) ? null : cursor.getFloat(altitude);
                        Float f13 = cursor.isNull(dustConcentration) ? null : cursor.getFloat(dustConcentration);
                        Float f14 = cursor.isNull(pm1_0) ? null : cursor.getFloat(pm1_0);
                        Float f15 = cursor.isNull(pm10) ? null : cursor.getFloat(pm10);
                        Float f16 = cursor.isNull(uvRadiation) ? null : cursor.getFloat(uvRadiation);
                        Float f17 = cursor.isNull(uvIndex) ? null : cursor.getFloat(uvIndex);
                        Float f18 = cursor.isNull(illuminance) ? null : cursor.getFloat(illuminance);
                        Float f19 = cursor.isNull(dailyRadiation) ? null : cursor.getFloat(dailyRadiation);
                        Float f20 = cursor.isNull(solarRadiationPower) ? null : cursor.getFloat(solarRadiationPower);
                        // The constructor is positional and the arguments follow the column order
                        // above, so a new or moved column must keep this order in step with
                        // MeteorologicalEntity's parameters, or values land in the wrong fields.
                        item = new MeteorologicalEntity(l1, l2, f1, f2, f3, f4, f5, f6, int1, f7, f8, double1, double2, f9, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19, f20);
                        list.add(item);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            default:
                // Reached for kind 3 and for any kind other than 1 and 2 that is sent here. It
                // repeats the kind-2 mapping column for column, so a schema change must be made in
                // both branches.
                cursor = DBUtil.query(database.database, query, false, null);
                try {
                    int uid2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "relativeWindDirection");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "relativeWindSpeed");
                    int temperature = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
                    int humidity = CursorUtil.getColumnIndexOrThrow(cursor, "humidity");
                    int pressure = CursorUtil.getColumnIndexOrThrow(cursor, "pressure");
                    int electronicCompass = CursorUtil.getColumnIndexOrThrow(cursor, "electronicCompass");
                    int positioningStatus = CursorUtil.getColumnIndexOrThrow(cursor, "positioningStatus");
                    int speed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int heading = CursorUtil.getColumnIndexOrThrow(cursor, "heading");
                    int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int visibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                    int trueWindSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "trueWindSpeed");
                    int trueWindDirection = CursorUtil.getColumnIndexOrThrow(cursor, "trueWindDirection");
                    int altitude = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
                    int dustConcentration = CursorUtil.getColumnIndexOrThrow(cursor, "dustConcentration");
                    int pm1_0 = CursorUtil.getColumnIndexOrThrow(cursor, "pm1_0");
                    int pm10 = CursorUtil.getColumnIndexOrThrow(cursor, "pm10");
                    int uvRadiation = CursorUtil.getColumnIndexOrThrow(cursor, "uvRadiation");
                    int uvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uvIndex");
                    int illuminance = CursorUtil.getColumnIndexOrThrow(cursor, "illuminance");
                    int dailyRadiation = CursorUtil.getColumnIndexOrThrow(cursor, "dailyRadiation");
                    int solarRadiationPower = CursorUtil.getColumnIndexOrThrow(cursor, "solarRadiationPower");
                    list = new ArrayList(cursor.getCount());
                    // moveToNext() starts from before the first row, so the first call lands on
                    // row 0 and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        MeteorologicalEntity item;
                        long l1 = cursor.getLong(uid2);
                        long l2 = cursor.getLong(timestamp);
                        Float f1 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getFloat(columnIndexOrThrow);
                        Float f2 = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getFloat(columnIndexOrThrow1);
                        Float f3 = cursor.isNull(temperature) ? null : cursor.getFloat(temperature);
                        Float f4 = cursor.isNull(humidity) ? null : cursor.getFloat(humidity);
                        Float f5 = cursor.isNull(pressure) ? null : cursor.getFloat(pressure);
                        Float f6 = cursor.isNull(electronicCompass) ? null : cursor.getFloat(electronicCompass);
                        Integer int1 = cursor.isNull(positioningStatus) ? null : Integer.valueOf(cursor.getInt(positioningStatus));
                        Float f7 = cursor.isNull(speed) ? null : cursor.getFloat(speed);
                        Float f8 = cursor.isNull(heading) ? null : cursor.getFloat(heading);
                        Double double1 = cursor.isNull(longitude) ? null : cursor.getDouble(longitude);
                        Double double2 = cursor.isNull(latitude) ? null : cursor.getDouble(latitude);
                        Float f9 = cursor.isNull(visibility) ? null : cursor.getFloat(visibility);
                        Float f10 = cursor.isNull(trueWindSpeed) ? null : cursor.getFloat(trueWindSpeed);
                        Float f11 = cursor.isNull(trueWindDirection) ? null : cursor.getFloat(trueWindDirection);
                        Float f12 = cursor.isNull(altitude) ? null : cursor.getFloat(altitude);
                        Float f13 = cursor.isNull(dustConcentration) ? null : cursor.getFloat(dustConcentration);
                        Float f14 = cursor.isNull(pm1_0) ? null : cursor.getFloat(pm1_0);
                        Float f15 = cursor.isNull(pm10) ? null : cursor.getFloat(pm10);
                        Float f16 = cursor.isNull(uvRadiation) ? null : cursor.getFloat(uvRadiation);
                        Float f17 = cursor.isNull(uvIndex) ? null : cursor.getFloat(uvIndex);
                        Float f18 = cursor.isNull(illuminance) ? null : cursor.getFloat(illuminance);
                        Float f19 = cursor.isNull(dailyRadiation) ? null : cursor.getFloat(dailyRadiation);
                        Float f20 = cursor.isNull(solarRadiationPower) ? null : cursor.getFloat(solarRadiationPower);
                        item = new MeteorologicalEntity(l1, l2, f1, f2, f3, f4, f5, f6, int1, f7, f8, double1, double2, f9, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19, f20);
                        list.add(item);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
        }

        // Only the default branch falls through to here; kinds 1 and 2 return from inside their
        // cases.
        return list;
    }
}
