/*
 * Builds a table from SpeechMessageType ordinals to case numbers 1 to 18, covering eighteen
 * telemetry speech types, for a switch that dispatches on the type. Its numbering differs from
 * AlarmSourceSwitchMap: WIND_SPEED is 14 here but 3 there. Each table therefore goes only with the
 * switch written against its own numbers.
 */
package alarm.alert;

// Maps SpeechMessageType ordinals to switch case indices.
public abstract class TelemetrySwitchMap {
    public static final int[] $SwitchMap$d5$SpeechMessageType;

    static {
        // Indexed by ordinal and sized to all constants; any constant without an entry keeps 0,
        // which lies outside the case numbers 1 to 18.
        int[] map = new int[SpeechMessageType.values().length];
        // Each constant has its own try block, so a NoSuchFieldError for one leaves only that slot
        // at 0 and the remaining entries are still filled.
        try {
            map[SpeechMessageType.AIR_SPEED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.GROUND_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.ALT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.RELATIVE_ALT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.DISTANCE_TO_HOME.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.VERTICAL_SPEED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.THROTTLE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.HEADING.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.BATTERY_REMAIN.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.BATTERY_VOLTAGE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.BATTERY_CURRENT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.BATTERY_CONSUMED.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.SATELLITE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.WIND_SPEED.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.RC_SIGNAL_QUALITY.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.DATA_VALID_PKG.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.PITCH.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.ROLL.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        // The table is published only after every slot is written, as the last step of the static
        // initializer.
        $SwitchMap$d5$SpeechMessageType = map;
    }
}
