/*
 * Fills, once at class load, an array indexed by AiModelType ordinal. UNDEFINED,
 * AI_TYPE_SIGMA_STAR_369 and AI_TYPE_HS map to 1, 2 and 3, and any other constant maps to 0.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.protocol.camera.siyi.AiModelType;

// Ordinal lookup table used by switches over AiModelType.
public abstract class AiTypeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$camera$siyi$AiType;

    static {
        int[] iArr = new int[AiModelType.values().length];
        // Each constant has its own NoSuchFieldError catch, so one constant absent at run time
        // only leaves its slot at 0.
        try {
            iArr[AiModelType.UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AiModelType.AI_TYPE_SIGMA_STAR_369.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AiModelType.AI_TYPE_HS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$biz$siyi$protocol$bu$camera$siyi$AiType = iArr;
    }
}
