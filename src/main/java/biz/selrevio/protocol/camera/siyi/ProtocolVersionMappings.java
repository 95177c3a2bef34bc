/*
 * Fills its table once, when the class initializes, sized to the number of SiyiProtocolVersion
 * constants and indexed by ordinal.
 */
package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;

/**
 * Maps SiyiProtocolVersion V2 to 1 and V3 to 2 by ordinal. Any other version stays 0.
 */
public abstract class ProtocolVersionMappings {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$manufacturer$siyi$ProtocolVersion;

    static {
        int[] is = new int[SiyiProtocolVersion.values().length];
        // Each store is guarded separately, so a NoSuchFieldError is caught, that slot stays 0,
        // and the next store still runs.
        try {
            is[SiyiProtocolVersion.V2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SiyiProtocolVersion.V3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$manufacturer$siyi$ProtocolVersion = is;
    }
}
