/*
 * Builds an array once, at class load, indexed by MessageType ordinal, that gives each known
 * constant a fixed case number from 1 to 5.
 */
package messages;

/** Ordinal lookup table used by switches over {@link MessageType}. */
public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$vehicle$MessageType;

    static {
        int[] map = new int[MessageType.values().length];
        // Each store sits in its own try, so a constant absent at runtime is skipped; its slot,
        // and every unlisted ordinal, stays 0.
        try {
            map[MessageType.NODE_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageType.NODE_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageType.BEGIN_FIRMWARE_UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageType.FILE_READ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageType.UN_KNOW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vehicle$MessageType = map;
    }
}
