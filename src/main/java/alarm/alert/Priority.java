package alarm.alert;

/**
 * Priority of a spoken item; TtsController compares {@code value}, a higher value interrupts a lower one.
 */
public enum Priority {
    LOW(0),
    MIDDLE(1),
    HIGH(2);

    public final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
