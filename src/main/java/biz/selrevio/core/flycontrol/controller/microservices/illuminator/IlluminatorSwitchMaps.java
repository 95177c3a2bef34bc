/*
 * Builds two tables, filled once when the class loads, that turn enum ordinals into small case
 * numbers for switch statements: one over ColorMode and one over IlluminatorMode. Each array is
 * sized to its enum's constant count and is published through a static field.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import messages.IlluminatorMode;

public abstract class IlluminatorSwitchMaps {
    public static final int[] $SwitchMap$light$LightColor;
    public static final int[] $SwitchMap$light$StrobeMode;

    static {
        // Ordinals that are not listed keep 0, so a lookup on such a constant matches no case.
        // WHITE maps to 1, RED to 2 and BLUE to 3.
        int[] colors = new int[ColorMode.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError. Catching it leaves
        // that slot at 0 and lets the rest of the table fill.
        try {
            colors[ColorMode.WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colors[ColorMode.RED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colors[ColorMode.BLUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$light$LightColor = colors;
        // Strobe cases run from 1 for RED_STROBE to 5 for OFF, in the order written.
        int[] modes = new int[IlluminatorMode.values().length];
        try {
            modes[IlluminatorMode.RED_STROBE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[IlluminatorMode.BLUE_STROBE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[IlluminatorMode.WHITE_STROBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[IlluminatorMode.RED_BLUE_STROBE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[IlluminatorMode.OFF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$light$StrobeMode = modes;
    }
}
