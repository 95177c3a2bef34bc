/*
 * Builds a lookup table from SpeechMessageType ordinals to case numbers 1 to 6 for six speech
 * types, so a switch can branch on a fixed number rather than the ordinal; any other type keeps 0.
 */
package alarm.alert;

// Maps SpeechMessageType ordinals to switch case indices.
public abstract class AlarmSourceSwitchMap {
    public static final int[] $SwitchMap$d5$SpeechMessageType;

    static {
        // Sized to every constant so any ordinal is a valid index; each assignment has its own
        // try, so a NoSuchFieldError for one constant leaves only that slot at 0.
        int[] map = new int[SpeechMessageType.values().length];
        try {
            map[SpeechMessageType.AIR_SPEED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.GROUND_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.WIND_SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.ALT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.RELATIVE_ALT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[SpeechMessageType.DISTANCE_TO_HOME.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$d5$SpeechMessageType = map;
    }
}
