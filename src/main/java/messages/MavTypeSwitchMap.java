/*
 * Builds, once at class load, a lookup array indexed by MavType ordinal that gives eighteen listed
 * types the case numbers 1 through 18. A caller indexes the array with type.ordinal() and gets 0
 * for any type not listed. Each slot is filled independently, so one absent constant does not stop
 * the rest.
 */
package messages;

import com.divpundir.mavlink.definitions.minimal.MavType;

// Maps VehicleType ordinals to switch case numbers.
public abstract class MavTypeSwitchMap {
    public static final int[] $SwitchMap$d6$VehicleType;

    static {
        // Sized to the MavType constants present at run time, so every ordinal is a valid index;
        // unassigned slots stay 0.
        int[] mapping = new int[MavType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError that is swallowed. That slot stays 0 and later entries are still
            // filled; for example, QUADROTOR's slot ends up holding 4.
            mapping[MavType.GROUND_ROVER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.SURFACE_BOAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.SUBMARINE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.QUADROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.COAXIAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.HELICOPTER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.HEXAROTOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.OCTOROTOR.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.TRICOPTER.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_TAILSITTER_DUOROTOR.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_TAILSITTER_QUADROTOR.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_TILTROTOR.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_FIXEDROTOR.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_TAILSITTER.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_TILTWING.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.VTOL_RESERVED5.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.FIXED_WING.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MavType.AIRSHIP.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        // The static field is set only after every entry has been written, inside class
        // initialization.
        $SwitchMap$d6$VehicleType = mapping;
    }
}
