/*
 * Turns one meteorological reading into a single comma-separated line. formatReading passes the
 * reading's fields by position to formatFields. formatFields writes the timestamp as a date and a
 * time using per-thread formatters, then writes each value in column order. A null value gives an
 * empty field, so the column count stays fixed.
 */
package biz.selrevio.pilot.airspace.database;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ReadingCsvFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own formatter through these
     * holders; supplier 0 feeds the date column and supplier 1 the time column.
     */
    public static final SupplierThreadLocal dateFormatHolder = new SupplierThreadLocal(new DateFormatSupplier(0));
    public static final SupplierThreadLocal timeFormatHolder = new SupplierThreadLocal(new DateFormatSupplier(1));

    /**
     * Null appends nothing, leaving an empty field between the commas; a value prints in
     * Float.toString form, for example 2.5f gives 2.5.
     */
    public static void appendFloat(StringBuilder sb, Float value) {
        if (value != null) {
            sb.append(value.floatValue());
        }
    }

    public static String formatFields(long timestamp, Float temperature, Float humidity, Float pressure, Float windSpeed, Float windDirection, Float gustSpeed, Integer cloudCover, Float visibility, Float dewPoint, Double latitude, Double longitude, Float extra0, Float extra1, Float extra2, Float extra3, Float extra4, Float extra5, Float extra6, Float extra7, Float extra8, Float extra9, Float extra10, Float extra11) {
        // The result has 25 fields joined by 24 commas and no line end; with every value null it
        // is the date, the time and 23 more commas. The 256 is only a starting capacity.
        StringBuilder sb = new StringBuilder(256);
        // The timestamp is read as milliseconds since the epoch, and both columns format the same
        // instant.
        Date date = new Date(timestamp);
        sb.append(((SimpleDateFormat) dateFormatHolder.get()).format(date));
        sb.append(',');
        sb.append(((SimpleDateFormat) timeFormatHolder.get()).format(date));
        sb.append(',');
        appendFloat(sb, temperature);
        sb.append(',');
        appendFloat(sb, humidity);
        sb.append(',');
        appendFloat(sb, pressure);
        sb.append(',');
        appendFloat(sb, windSpeed);
        sb.append(',');
        appendFloat(sb, windDirection);
        sb.append(',');
        appendFloat(sb, gustSpeed);
        sb.append(',');
        // The cloudCover Integer prints as a whole number, and the two Doubles below print at
        // double precision, unlike the Float columns.
        if (cloudCover != null) {
            sb.append(cloudCover.intValue());
        }
        sb.append(',');
        appendFloat(sb, visibility);
        sb.append(',');
        appendFloat(sb, dewPoint);
        sb.append(',');
        if (latitude != null) {
            sb.append(latitude.doubleValue());
        }
        sb.append(',');
        if (longitude != null) {
            sb.append(longitude.doubleValue());
        }
        sb.append(',');
        appendFloat(sb, extra0);
        sb.append(',');
        appendFloat(sb, extra1);
        sb.append(',');
        appendFloat(sb, extra2);
        sb.append(',');
        appendFloat(sb, extra3);
        sb.append(',');
        appendFloat(sb, extra4);
        sb.append(',');
        appendFloat(sb, extra5);
        sb.append(',');
        appendFloat(sb, extra6);
        sb.append(',');
        appendFloat(sb, extra7);
        sb.append(',');
        appendFloat(sb, extra8);
        sb.append(',');
        appendFloat(sb, extra9);
        sb.append(',');
        appendFloat(sb, extra10);
        sb.append(',');
        appendFloat(sb, extra11);
        String fields = sb.toString();
        return fields;
    }

    /**
     * The argument order must match the parameters of formatFields exactly. The parameters share
     * types, so a swap still compiles. The columns follow the export header (relative wind
     * direction and speed, temperature, ..., solar radiation power), as for a Room row.
     */
    public static String formatReading(MeteorologicalReading reading) {
        return formatFields(reading.timestamp, reading.relativeWindDirection, reading.relativeWindSpeed, reading.temperature, reading.humidity, reading.pressure, reading.electronicCompass, reading.positioningStatus, reading.speed, reading.heading, reading.longitude, reading.latitude, reading.visibility, reading.trueWindSpeed, reading.trueWindDirection, reading.altitude, reading.dustConcentration, reading.pm1_0, reading.pm10, reading.uvRadiation, reading.uvIndex, reading.illuminance, reading.dailyRadiation, reading.solarRadiationPower);
    }
}
