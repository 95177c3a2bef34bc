/*
 * Immutable record of one laser measurement: a distance, a latitude and longitude, and the x and y
 * of the measuring pointer. The static copy method builds a changed instance, while equals,
 * hashCode and toString all cover the five fields.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

public final class LaserMeasureInfoUIState {

    public final float distance;

    
    public final double lat;

    
    public final double lon;

    
    public final int measurePointerX;

    
    public final int measurePointerY;

    public LaserMeasureInfoUIState(float distance, double lat, double lon, int measurePointerX, int measurePointerY) {
        this.distance = distance;
        this.lat = lat;
        this.lon = lon;
        this.measurePointerX = measurePointerX;
        this.measurePointerY = measurePointerY;
    }

    // Copies the state; each set bit of mask keeps the current value of the matching field.
    public static LaserMeasureInfoUIState copy(LaserMeasureInfoUIState laserMeasureInfoUIState, float distance, double lat, double lon, int measurePointerX, int measurePointerY, int mask) {
        // Bit 1 keeps distance, 2 keeps lat, 4 keeps lon, 8 keeps measurePointerX and 16 keeps
        // measurePointerY; for example, mask 6 keeps lat and lon and takes the other three from
        // the arguments, while mask 0 takes all five arguments.
        if ((mask & 1) != 0) {
            distance = laserMeasureInfoUIState.distance;
        }
        if ((mask & 2) != 0) {
            lat = laserMeasureInfoUIState.lat;
        }
        if ((mask & 4) != 0) {
            lon = laserMeasureInfoUIState.lon;
        }
        if ((mask & 8) != 0) {
            measurePointerX = laserMeasureInfoUIState.measurePointerX;
        }
        if ((mask & 16) != 0) {
            measurePointerY = laserMeasureInfoUIState.measurePointerY;
        }
        // With mask 0 no field is read, so this call is what makes a null source throw
        // NullPointerException before the new object is built.
        laserMeasureInfoUIState.getClass();
        return new LaserMeasureInfoUIState(distance, lat, lon, measurePointerX, measurePointerY);
    }

    public final float getDistance() {
        return this.distance;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using the same fields and
        // order that equals compares.
        int hash = Float.hashCode(this.distance) * 31;
        int latHash = (hash + Double.hashCode(this.lat)) * 31;
        int lonHash = (latHash + Double.hashCode(this.lon)) * 31;
        int pointerXHash = androidx.activity.b_2.d(this.measurePointerX, lonHash, 31);
        return Integer.hashCode(this.measurePointerY) + pointerXHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LaserMeasureInfoUIState(distance=");
        sb.append(this.distance);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lon=");
        sb.append(this.lon);
        sb.append(", measurePointerX=");
        sb.append(this.measurePointerX);
        sb.append(", measurePointerY=");
        return androidx.activity.b_2.o(sb, this.measurePointerY, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaserMeasureInfoUIState)) {
            return false;
        }
        LaserMeasureInfoUIState laserMeasureInfoUIState = (LaserMeasureInfoUIState) other;
        // Float.compare and Double.compare make NaN equal to itself and tell 0.0 apart from -0.0,
        // which agrees with Float.hashCode and Double.hashCode.
        return Float.compare(this.distance, laserMeasureInfoUIState.distance) == 0 && Double.compare(this.lat, laserMeasureInfoUIState.lat) == 0 && Double.compare(this.lon, laserMeasureInfoUIState.lon) == 0 && this.measurePointerX == laserMeasureInfoUIState.measurePointerX && this.measurePointerY == laserMeasureInfoUIState.measurePointerY;
    }
}
