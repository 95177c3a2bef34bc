/*
 * Lists the two known cameras, each carrying the identifier string that stored settings use;
 * CameraNameLookup maps those strings back to constants.
 */
package biz.selrevio.pilot.camera.model;

public enum CameraName {
    CAMERA_A("Camera A"),
    CAMERA_B("Camera B");

    /**
     * The entries list is built once from values() and is what CameraNameLookup walks, so
     * declaration order decides the search order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final CameraNameLookup Companion = new CameraNameLookup();
    private final String identifier;

    CameraName(String identifier) {
        this.identifier = identifier;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
