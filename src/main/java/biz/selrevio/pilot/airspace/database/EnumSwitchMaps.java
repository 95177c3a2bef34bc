/*
 * Fills three int tables that turn an enum constant's ordinal() into a fixed number starting at 1,
 * so the numbers do not depend on declaration order. Each table has one slot per enum constant.
 * Listed constants get consecutive numbers in the order written, and unlisted ones keep 0. The
 * static initializer fills all three once, when the class is first used.
 */
package biz.selrevio.pilot.airspace.database;

import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyMetric;
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType;

// Maps enum ordinals to the case indices used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Despite its name this table is sized from FontSize. Its field initializer runs before the
     * static block, so the array already exists when the first store below runs.
     */
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$DisplaySize = new int[FontSize.values().length];
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$InfoCategory;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric;

    static {
        // Each store has its own try: a constant missing from the enum at run time throws
        // NoSuchFieldError for that entry only, which stays 0 instead of failing class
        // initialization.
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$DisplaySize[FontSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$DisplaySize[FontSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$DisplaySize[FontSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Named InfoCategory but built from OsdInfoType: INFO gets 1, SUB_INTO gets 2, EXTRA_INFO
        // gets 3.
        $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$InfoCategory = new int[OsdInfoType.values().length];
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$InfoCategory[OsdInfoType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$InfoCategory[OsdInfoType.SUB_INTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$InfoCategory[OsdInfoType.EXTRA_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Eighteen FlyMetric constants get 1 to 18 in the listed order. For example, SATS maps to
        // 4 wherever it sits in the enum, and a constant not listed here reads 0.
        $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric = new int[FlyMetric.values().length];
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.BAT_VOLT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.BAT_USED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.SATS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.HEADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.HOME_DISTANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.START_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.A_G_SPEED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.THROTTLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.WIND_SPEED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.TEMPERATURE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.FLIGHT_ALTITUDE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.CLIMB.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.ALTITUDE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.LAT_LNG.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.AGL.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.GL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        // HIDDEN takes the last number, 18, so a new entry needs 19 to keep every number distinct.
        try {
            $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$FlyMetric[FlyMetric.HIDDEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
    }
}
