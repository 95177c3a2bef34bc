package mavdialect;

/**
 * Written for the rebuild (missing from the first commit): the HEARTBEAT vehicle type of the app's own dialect
 * that MeteorologicalController matches a meteorological device by. The value is not shown anywhere; the one here is
 * a placeholder outside MAVLink's MAV_TYPE range.
 */
public enum VehicleType {
    METEOROLOGICAL(200);

    private final int value;

    VehicleType(int value) {
        this.value = value;
    }

    /** The MAV_TYPE value the heartbeat carries (the name Java callers of the MAVLink enums use). */
    public final int getValue_pVg5ArA() {
        return value;
    }
}
