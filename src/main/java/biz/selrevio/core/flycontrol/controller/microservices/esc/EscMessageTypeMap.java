/*
 * Builds a table once, at class load, from MessageType ordinal to a small case number: NODE_STATUS
 * 1, NODE_INFO 2, BEGIN_FIRMWARE_UPDATE 3, FILE_READ 4, UN_KNOW 5, and 0 for every other constant.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc;

import messages.MessageType;

public abstract class EscMessageTypeMap {
    public static final int[] $SwitchMap$messages$MessageType;

    static {
        int[] ordinals = new int[MessageType.values().length];
        // Each entry is guarded separately, so a constant absent at run time leaves its slot at 0
        // and the rest still fill in.
        try {
            ordinals[MessageType.NODE_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.NODE_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.BEGIN_FIRMWARE_UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.FILE_READ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.UN_KNOW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$messages$MessageType = ordinals;
    }
}
