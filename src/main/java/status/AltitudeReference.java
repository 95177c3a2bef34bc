package status;

/**
 * Written for the rebuild (missing from the first commit): what a reported altitude is measured
 * from, as the UOM flight status carries it (FpvTelemetryListener reports heights relative to the
 * ground of the take-off point). The code the first commit sends for it is not shown; 0 stands in.
 */
public enum AltitudeReference {
    RelativeGround(0);

    private final int value;

    AltitudeReference(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
