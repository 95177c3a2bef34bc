/*
 * Maps each Manufacturer ordinal to a switch case number: SIYI gets 1, and every other constant
 * stays 0.
 */
package biz.selrevio.camera;

import app.camera.Manufacturer;

public abstract class ManufacturerSwitchMap {
    public static final int[] $SwitchMap$app$camera$Manufacturer;

    static {
        int[] map = new int[Manufacturer.values().length];
        // If SIYI is missing from the enum at run time, the error is swallowed and its slot is
        // never set.
        try {
            map[Manufacturer.SIYI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$camera$Manufacturer = map;
    }
}
