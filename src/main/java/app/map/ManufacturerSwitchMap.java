/*
 * Builds the table once at class load, sized to every enum ordinal; any manufacturer without an
 * entry keeps 0, which no switch case matches.
 */
package app.map;

import o4.Manufacturer;

// Maps Manufacturer ordinals to the case numbers used by MapReadyStateTracker.
public abstract class ManufacturerSwitchMap {
    public static final int[] $SwitchMap$o4$Manufacturer;

    static {
        int[] mapping = new int[Manufacturer.values().length];
        // If the constant is absent at runtime, NoSuchFieldError is swallowed and that slot stays
        // 0.
        try {
            mapping[Manufacturer.AMAP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Manufacturer.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$o4$Manufacturer = mapping;
    }
}
