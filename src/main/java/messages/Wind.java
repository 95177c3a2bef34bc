package messages;

/**
 * Immutable wind reading of direction, speed and speedZ as floats, compared and hashed field by
 * field.
 */
public final class Wind {
    public final float direction;
    public final float speed;
    public final float speedZ;

    public Wind(float direction, float speed, float speedZ) {
        this.direction = direction;
        this.speed = speed;
        this.speedZ = speedZ;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Wind)) {
            return false;
        } else {
            Wind that = (Wind)other;
            // Uses Float.compare rather than != so that NaN equals NaN and 0.0 differs from -0.0,
            // which keeps equals in line with Float.hashCode.
            if (Float.compare(this.direction, that.direction) != 0) {
                return false;
            } else if (Float.compare(this.speed, that.speed) != 0) {
                return false;
            } else {
                return Float.compare(this.speedZ, that.speedZ) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // direction's Float.hashCode times 31 starts the hash. speed then goes through a helper
        // with the running result, and speedZ's hash is added last.
        int result = Float.hashCode(this.direction) * 31;
        result = androidx.activity.b_2.c(this.speed, result, 31);
        return Float.hashCode(this.speedZ) + result;
    }

    @Override
    public String toString() {
        return androidx.activity.b_2.n(new StringBuilder("Wind(direction=").append(this.direction).append(", speed=")
                .append(this.speed).append(", speedZ="), this.speedZ, ')');
    }
}
