/*
 * Immutable capture request made of a required capture mode and an optional burst configuration.
 * The int-mask constructor and copy$default implement default arguments: bit value 1 selects the
 * mode default and bit value 2 selects the burst default.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Advanced take picture parameter.
 */
public final class AdvancedTakePictureParam {
    public final BurstConfig burst;
    public final CaptureMode mode;

    /**
     * Bit value 2 of the mask forces the burst to null. For example, mask 2 with any burstConfig
     * yields a request with no burst, while mask 0 keeps the burstConfig that was passed.
     */
    public AdvancedTakePictureParam(CaptureMode captureMode, BurstConfig burstConfig, int i) {
        this(captureMode, (i & 2) != 0 ? null : burstConfig);
    }

    /**
     * Bit 1 copies the mode from the source and bit 2 copies the burst. For example, mask 2 with a
     * new mode keeps the old burst but swaps in the new mode. The mode is checked after this
     * substitution, so a null mode with bit 1 clear throws.
     */
    public static AdvancedTakePictureParam copy$default(AdvancedTakePictureParam advancedTakePictureParam, CaptureMode captureMode, BurstConfig burstConfig, int i) {
        if ((i & 1) != 0) {
            captureMode = advancedTakePictureParam.mode;
        }
        if ((i & 2) != 0) {
            burstConfig = advancedTakePictureParam.burst;
        }
        Intrinsics.checkNotNullParameter(captureMode, "mode");
        return new AdvancedTakePictureParam(captureMode, burstConfig);
    }

    public AdvancedTakePictureParam(CaptureMode captureMode, BurstConfig burstConfig) {
        Intrinsics.checkNotNullParameter(captureMode, "mode");
        this.mode = captureMode;
        // burst may be null, meaning no burst configuration. equals and hashCode handle the null
        // case explicitly.
        this.burst = burstConfig;
    }

    public final CaptureMode getMode() {
        return this.mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvancedTakePictureParam)) {
            return false;
        }
        AdvancedTakePictureParam advancedTakePictureParam = (AdvancedTakePictureParam) obj;
        return this.mode == advancedTakePictureParam.mode && Intrinsics.areEqual(this.burst, advancedTakePictureParam.burst) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        int result = this.mode.hashCode() * 31;
        BurstConfig burstConfig = this.burst;
        // The burst contributes only its count, or 0 when it is null, so two configurations with
        // equal counts hash alike.
        int hashCode = (((result + (burstConfig == null ? 0 : Integer.hashCode(burstConfig.count))) * 31) + 0) * 31;
        return hashCode + 0;
    }

    @Override
    public final String toString() {
        return "AdvancedTakePictureParam(mode=" + this.mode + ", burst=" + this.burst + ", interval=" + ((Object) null) + ", continuous=" + ((Object) null) + ")";
    }
}
