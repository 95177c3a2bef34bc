/*
 * Builds a static int table, indexed by AiStatus ordinal, that gives six listed statuses the
 * values 1 to 6 for a switch to read.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import camera.AiStatus;

// Maps AiStatus ordinals to switch case indices.
public abstract class AiStatusSwitchMap {
    public static final int[] $SwitchMap$camera$AiStatus;

    static {
        // The table is sized from values().length, so every ordinal is in range; statuses not
        // listed keep 0.
        int[] ordinals = new int[AiStatus.values().length];
        // Each write sits in its own try, so a constant missing from AiStatus at run time raises
        // NoSuchFieldError only for that entry and the rest still fill.
        try {
            ordinals[AiStatus.NIGHT_OPEN_TRACK_CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AiStatus.AI_SUPER_OPEN_TRACK_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AiStatus.VIDEO_STABILIZATION_RECOGNITION_MODE_CONFLICT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AiStatus.NIGHT_VISION_STABILIZATION_CONFLICT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AiStatus.AI_SUPER_RESOLUTION_STABILIZATION_CONFLICT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AiStatus.STREAM_4K_AI_UNSUPPORTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camera$AiStatus = ordinals;
    }
}
