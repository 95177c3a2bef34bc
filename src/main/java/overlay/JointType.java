package overlay;

/** How polyline segments are joined; each implementation maps it to its SDK's join type. */
public enum JointType {
    BEVEL,
    MITER,
    ROUND
}
