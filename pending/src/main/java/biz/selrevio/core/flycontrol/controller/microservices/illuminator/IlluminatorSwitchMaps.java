package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import light.LightColor;
import biz.selrevio.core.flycontrol.controller.microservices.illuminator.StrobeMode;

/**
 * Maps each enum ordinal to a fixed case number, so a switch over these enums keeps working if
 * constants are reordered.
 */
public abstract class IlluminatorSwitchMaps {
    public static final int[] $SwitchMap$light$LightColor;
    public static final int[] $SwitchMap$light$StrobeMode;

    static {
        // Slots for constants not listed below stay 0, which matches no case.
        int[] colors = new int[LightColor.values().length];
        try {
            // Each entry is guarded on its own, so a constant that is missing at runtime leaves
            // only its slot unset and the rest of the table still loads.
            colors[LightColor.WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colors[LightColor.RED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colors[LightColor.BLUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$light$LightColor = colors;
        int[] modes = new int[StrobeMode.values().length];
        try {
            modes[StrobeMode.RED_STROBE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[StrobeMode.BLUE_STROBE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[StrobeMode.WHITE_STROBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[StrobeMode.RED_BLUE_STROBE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[StrobeMode.OFF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$light$StrobeMode = modes;
    }
}
