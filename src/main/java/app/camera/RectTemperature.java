/*
 * Immutable reading for a rectangle from (x, y) to (endX, endY), carrying a maximum and a minimum
 * temperature and the coordinates where each occurs. Equality, hashing and text form use all ten
 * fields.
 */
package app.camera;

public final class RectTemperature {
    public final int endX;
    public final int endY;
    public final float maxTemp;
    public final int maxTempX;
    public final int maxTempY;
    public final float minTemp;
    public final int minTempX;
    public final int minTempY;
    /**
     * x and y pair with endX and endY to bound the rectangle, and nothing checks that the end
     * values are the greater ones.
     */
    public final int x;
    public final int y;

    /**
     * Ten positional parameters: the rectangle corners, then the max value and its point, then the
     * min value and its point. Nothing ties the points to the rectangle or keeps max at or above
     * min.
     */
    public RectTemperature(int x, int y, int endX, int endY, float maxTemp, int maxTempX, int maxTempY, float minTemp, int minTempX, int minTempY) {
        this.x = x;
        this.y = y;
        this.endX = endX;
        this.endY = endY;
        this.maxTemp = maxTemp;
        this.maxTempX = maxTempX;
        this.maxTempY = maxTempY;
        this.minTemp = minTemp;
        this.minTempX = minTempX;
        this.minTempY = minTempY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectTemperature)) {
            return false;
        }
        RectTemperature rectTemperature = (RectTemperature) obj;
        // Temperatures use Float.compare rather than ==, so two NaN temperatures count as equal
        // while 0.0f and -0.0f count as different, even though == would say the opposite for both.
        return this.x == rectTemperature.x && this.y == rectTemperature.y && this.endX == rectTemperature.endX
                && this.endY == rectTemperature.endY && Float.compare(this.maxTemp, rectTemperature.maxTemp) == 0
                && this.maxTempX == rectTemperature.maxTempX && this.maxTempY == rectTemperature.maxTempY
                && Float.compare(this.minTemp, rectTemperature.minTemp) == 0
                && this.minTempX == rectTemperature.minTempX && this.minTempY == rectTemperature.minTempY;
    }

    @Override
    public final int hashCode() {
        // Covers all ten fields, the same ones compared in equals, so equal readings hash alike.
        return Integer.hashCode(this.minTempY) + androidx.activity.b_2.d(this.minTempX, androidx.activity.b_2.c(this.minTemp, androidx.activity.b_2.d(this.maxTempY, androidx.activity.b_2.d(this.maxTempX, androidx.activity.b_2.c(this.maxTemp, androidx.activity.b_2.d(this.endY, androidx.activity.b_2.d(this.endX, androidx.activity.b_2.d(this.y, Integer.hashCode(this.x) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RectTemperature(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", endX=");
        sb.append(this.endX);
        sb.append(", endY=");
        sb.append(this.endY);
        sb.append(", maxTemp=");
        sb.append(this.maxTemp);
        sb.append(", maxTempX=");
        sb.append(this.maxTempX);
        sb.append(", maxTempY=");
        sb.append(this.maxTempY);
        sb.append(", minTemp=");
        sb.append(this.minTemp);
        sb.append(", minTempX=");
        sb.append(this.minTempX);
        sb.append(", minTempY=");
        return androidx.activity.b_2.o(sb, this.minTempY, ')');
    }
}
