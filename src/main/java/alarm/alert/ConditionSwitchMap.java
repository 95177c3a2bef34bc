/*
 * Builds a table from AlarmCondition ordinals to case numbers 1 to 5, one per comparison
 * condition, for switches that branch on the condition; unlisted conditions keep 0.
 */
package alarm.alert;

// Maps AlarmCondition ordinals to switch case indices.
public abstract class ConditionSwitchMap {
    public static final int[] $SwitchMap$d5$AlarmCondition;

    static {
        // One slot per AlarmCondition constant; a NoSuchFieldError for one constant is swallowed,
        // so its slot stays 0 and the later entries are still written.
        int[] map = new int[AlarmCondition.values().length];
        try {
            map[AlarmCondition.GREATER_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AlarmCondition.GREATER_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AlarmCondition.LESS_THAN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AlarmCondition.LESS_THAN_OR_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AlarmCondition.EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$d5$AlarmCondition = map;
    }
}
