package link;

import vendor.Manufacturer;

/**
 * Indexed by Manufacturer ordinal; only the one listed constant maps to 1, all others stay 0.
 */
public abstract class ManufacturerSwitchMap {

    // Maps a manufacturer's ordinal to its switch case index
    public static final int[] MANUFACTURER_SWITCH_MAP;

    static {
        int[] map = new int[Manufacturer.values().length];
        // If the constant is absent at runtime, its slot simply keeps the default 0.
        try {
            map[Manufacturer.SIYI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        MANUFACTURER_SWITCH_MAP = map;
    }
}
