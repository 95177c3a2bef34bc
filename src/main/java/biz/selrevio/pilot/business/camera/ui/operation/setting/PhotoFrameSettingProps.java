/*
 * Carries sixteen boolean support flags as one value, and two instances are equal, with the same
 * hash, only when all sixteen match. The no-argument constructor turns on video resolution, line
 * frame and camera file and leaves the rest off. copy builds a new instance from an existing one
 * plus a bit mask that chooses, flag by flag, whether to keep the old value or take an argument.
 * Three flags can be written after construction, so equality and hash follow their current values
 * rather than the values at creation.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class PhotoFrameSettingProps {
    /**
     * This field is not final, and neither are supportNightVision and supportVideoResolution, so
     * callers can change them in place. Doing so changes equals and hashCode, so an instance
     * already used as a hash key or in a comparison will no longer match its earlier state.
     */
    public boolean supportBWNightVision;
    public final boolean supportCameraFile;
    public final boolean supportElectronDehaze;
    public final boolean supportInfraredLightBrightness;
    public final boolean supportLensHeating;
    public final boolean supportLineFrame;
    public final boolean supportNightFillLight;
    public final boolean supportNightFps;
    public boolean supportNightVision;
    public final boolean supportPhotoFrame;
    public final boolean supportPhotoResolution;
    public final boolean supportPhotoResolutionZoom;
    public final boolean supportThermal;
    public final boolean supportThermalAiSuperResolution;
    public final boolean supportThermalEnvironmentParameterSet;
    public boolean supportVideoResolution;
    
    public PhotoFrameSettingProps() {
        // Arguments follow the full constructor's order, not the field list. Positions 1, 2 and 15
        // (video resolution, line frame and camera file) are true, and everything else is false,
        // including lens heating at position 16.
        this(true, true, false, false, false, false, false, false, false, false, false, false, false, false, true, false);
    }
    
    /**
     * This parameter order is the one used by copy, equals, hashCode and toString. Because all
     * sixteen parameters are booleans, placing an argument in the wrong slot still compiles but
     * sets the wrong flag.
     */
    public PhotoFrameSettingProps(final boolean supportVideoResolution, final boolean supportLineFrame, final boolean supportPhotoResolution, final boolean supportPhotoResolutionZoom, final boolean supportPhotoFrame, final boolean supportThermal, final boolean supportThermalEnvironmentParameterSet, final boolean supportThermalAiSuperResolution, final boolean supportElectronDehaze, final boolean supportNightVision, final boolean supportNightFps, final boolean supportBWNightVision, final boolean supportNightFillLight, final boolean supportInfraredLightBrightness, final boolean supportCameraFile, final boolean supportLensHeating) {
        this.supportVideoResolution = supportVideoResolution;
        this.supportLineFrame = supportLineFrame;
        this.supportPhotoResolution = supportPhotoResolution;
        this.supportPhotoResolutionZoom = supportPhotoResolutionZoom;
        this.supportPhotoFrame = supportPhotoFrame;
        this.supportThermal = supportThermal;
        this.supportThermalEnvironmentParameterSet = supportThermalEnvironmentParameterSet;
        this.supportThermalAiSuperResolution = supportThermalAiSuperResolution;
        this.supportElectronDehaze = supportElectronDehaze;
        this.supportNightVision = supportNightVision;
        this.supportNightFps = supportNightFps;
        this.supportBWNightVision = supportBWNightVision;
        this.supportNightFillLight = supportNightFillLight;
        this.supportInfraredLightBrightness = supportInfraredLightBrightness;
        this.supportCameraFile = supportCameraFile;
        this.supportLensHeating = supportLensHeating;
    }
    
    // Copies props; a set bit in mask keeps the current value, a clear bit takes the argument
    // (or false for the lines, infrared brightness and camera file flags, which have no argument).
    public static PhotoFrameSettingProps copy(final PhotoFrameSettingProps props, final boolean supportVideoResolution, final boolean supportPhotoResolution, final boolean supportPhotoResolutionZoom, final boolean supportPhotoFrame, final boolean supportThermal, final boolean supportThermalEnvironmentParameterSet, final boolean supportThermalAiSuperResolution, final boolean supportElectronDehaze, final boolean supportNightVision, final boolean supportNightFps, final boolean supportBWNightVision, final boolean supportNightFillLight, final boolean supportLensHeating, final int mask) {
        // Mask bits run from 0x1 for video resolution up to 0x8000 for lens heating, in
        // constructor order, and bits above 0xFFFF are ignored. props is read only for set bits,
        // so with mask 0 it is never touched. Example: mask 0x4002 keeps line frame and camera
        // file from props, sets infrared brightness to false and takes every other flag from the
        // arguments. Mask 0xFFFF yields a copy equal to props.
        final boolean videoResolution = (mask & 1) != 0 ? props.supportVideoResolution : supportVideoResolution;
        // Line frame has no matching argument, so with bit 0x2 clear it always becomes false and
        // never a value the caller chose.
        final boolean lineFrame = (mask & 2) != 0 ? props.supportLineFrame : false;
        final boolean photoResolution = (mask & 4) != 0 ? props.supportPhotoResolution : supportPhotoResolution;
        final boolean photoResolutionZoom = (mask & 8) != 0 ? props.supportPhotoResolutionZoom : supportPhotoResolutionZoom;
        final boolean photoFrame = (mask & 0x10) != 0 ? props.supportPhotoFrame : supportPhotoFrame;
        final boolean thermal = (mask & 0x20) != 0 ? props.supportThermal : supportThermal;
        final boolean thermalEnvironmentParameterSet = (mask & 0x40) != 0 ? props.supportThermalEnvironmentParameterSet : supportThermalEnvironmentParameterSet;
        final boolean thermalAiSuperResolution = (mask & 0x80) != 0 ? props.supportThermalAiSuperResolution : supportThermalAiSuperResolution;
        final boolean electronDehaze = (mask & 0x100) != 0 ? props.supportElectronDehaze : supportElectronDehaze;
        final boolean nightVision = (mask & 0x200) != 0 ? props.supportNightVision : supportNightVision;
        final boolean nightFps = (mask & 0x400) != 0 ? props.supportNightFps : supportNightFps;
        final boolean bwNightVision = (mask & 0x800) != 0 ? props.supportBWNightVision : supportBWNightVision;
        final boolean nightFillLight = (mask & 0x1000) != 0 ? props.supportNightFillLight : supportNightFillLight;
        // Infrared brightness (0x2000) and camera file (0x4000) work like line frame: they keep
        // the old value only when their bit is set, and otherwise become false.
        final boolean infraredLightBrightness = (mask & 0x2000) != 0 ? props.supportInfraredLightBrightness : false;
        final boolean cameraFile = (mask & 0x4000) != 0 ? props.supportCameraFile : false;
        final boolean lensHeating = (mask & 0x8000) != 0 ? props.supportLensHeating : supportLensHeating;
        // The new instance shares no state with props, so later writes to its mutable flags leave
        // props as it was.
        return new PhotoFrameSettingProps(videoResolution, lineFrame, photoResolution, photoResolutionZoom, photoFrame, thermal, thermalEnvironmentParameterSet, thermalAiSuperResolution, electronDehaze, nightVision, nightFps, bwNightVision, nightFillLight, infraredLightBrightness, cameraFile, lensHeating);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoFrameSettingProps)) {
            return false;
        }
        final PhotoFrameSettingProps photoFrameSettingProps = (PhotoFrameSettingProps)o;
        // Compares all sixteen flags pairwise. No flag is skipped, so a difference in any single
        // flag makes the instances unequal.
        return this.supportVideoResolution == photoFrameSettingProps.supportVideoResolution&& this.supportLineFrame == photoFrameSettingProps.supportLineFrame && this.supportPhotoResolution == photoFrameSettingProps.supportPhotoResolution&& this.supportPhotoResolutionZoom == photoFrameSettingProps.supportPhotoResolutionZoom && this.supportPhotoFrame == photoFrameSettingProps.supportPhotoFrame && this.supportThermal == photoFrameSettingProps.supportThermal && this.supportThermalEnvironmentParameterSet == photoFrameSettingProps.supportThermalEnvironmentParameterSet && this.supportThermalAiSuperResolution == photoFrameSettingProps.supportThermalAiSuperResolution && this.supportElectronDehaze == photoFrameSettingProps.supportElectronDehaze&& this.supportNightVision == photoFrameSettingProps.supportNightVision&& this.supportNightFps == photoFrameSettingProps.supportNightFps&& this.supportBWNightVision == photoFrameSettingProps.supportBWNightVision&& this.supportNightFillLight == photoFrameSettingProps.supportNightFillLight&& this.supportInfraredLightBrightness == photoFrameSettingProps.supportInfraredLightBrightness&& this.supportCameraFile == photoFrameSettingProps.supportCameraFile && this.supportLensHeating == photoFrameSettingProps.supportLensHeating;
    }
    
    @Override
    public final int hashCode() {
        final boolean supportVideoResolution = this.supportVideoResolution;
        // i holds the last flag's share of the hash. It starts at 1 and drops to 0 further down
        // when lens heating is false.
        int i = 1;
        boolean b;
        // Each if only sets true to true again, so every bN ends up equal to its own flag. The
        // whole method is the usual base-31 combination of sixteen 0-or-1 terms in constructor
        // order.
        if ((b = supportVideoResolution)) {
            b = true;
        }
        // Worked start: with video resolution and line frame both true, n is 31 and n2 is (31 + 1)
        // * 31 = 992. Later products pass Integer.MAX_VALUE and wrap silently in int arithmetic,
        // which is what keeps the result an int.
        final int n = (b ? 1 : 0) * 31;
        boolean b2;
        if ((b2 = this.supportLineFrame)) {
            b2 = true;
        }
        final int n2 = (n + (b2 ? 1 : 0)) * 31;
        boolean b3;
        if ((b3 = this.supportPhotoResolution)) {
            b3 = true;
        }
        final int n3 = (n2 + (b3 ? 1 : 0)) * 31;
        boolean b4;
        if ((b4 = this.supportPhotoResolutionZoom)) {
            b4 = true;
        }
        final int n4 = (n3 + (b4 ? 1 : 0)) * 31;
        boolean b5;
        if ((b5 = this.supportPhotoFrame)) {
            b5 = true;
        }
        final int n5 = (n4 + (b5 ? 1 : 0)) * 31;
        boolean b6;
        if ((b6 = this.supportThermal)) {
            b6 = true;
        }
        final int n6 = (n5 + (b6 ? 1 : 0)) * 31;
        boolean b7;
        if ((b7 = this.supportThermalEnvironmentParameterSet)) {
            b7 = true;
        }
        final int n7 = (n6 + (b7 ? 1 : 0)) * 31;
        boolean b8;
        if ((b8 = this.supportThermalAiSuperResolution)) {
            b8 = true;
        }
        final int n8 = (n7 + (b8 ? 1 : 0)) * 31;
        boolean b9;
        if ((b9 = this.supportElectronDehaze)) {
            b9 = true;
        }
        final int n9 = (n8 + (b9 ? 1 : 0)) * 31;
        boolean b10;
        if ((b10 = this.supportNightVision)) {
            b10 = true;
        }
        final int n10 = (n9 + (b10 ? 1 : 0)) * 31;
        boolean b11;
        if ((b11 = this.supportNightFps)) {
            b11 = true;
        }
        final int n11 = (n10 + (b11 ? 1 : 0)) * 31;
        boolean b12;
        if ((b12 = this.supportBWNightVision)) {
            b12 = true;
        }
        final int n12 = (n11 + (b12 ? 1 : 0)) * 31;
        boolean b13;
        if ((b13 = this.supportNightFillLight)) {
            b13 = true;
        }
        final int n13 = (n12 + (b13 ? 1 : 0)) * 31;
        boolean b14;
        if ((b14 = this.supportInfraredLightBrightness)) {
            b14 = true;
        }
        final int n14 = (n13 + (b14 ? 1 : 0)) * 31;
        boolean b15;
        if ((b15 = this.supportCameraFile)) {
            b15 = true;
        }
        final int n15 = (n14 + (b15 ? 1 : 0)) * 31;
        final boolean supportLensHeating = this.supportLensHeating;
        boolean b16;
        if ((b16 = supportLensHeating)) {
            b16 = true;
        }
        // This branch makes i 0 when lens heating is false and leaves it at 1 otherwise. Lens
        // heating therefore adds 0 or 1 at the end, with no final multiply by 31.
        if (!b16) {
            i = (b16 ? 1 : 0);
        }
        // Example: with only lens heating true, every earlier nN is 0, so the hash is 1. With all
        // flags false the hash is 0.
        return n15 + i;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Lists all sixteen flags as name=value in constructor order, for example starting with
        // PhotoFrameSettingProps(supportVideoResolution=true, supportLineFrame=true for a default
        // instance.
        sb.append("PhotoFrameSettingProps(supportVideoResolution=");
        sb.append(this.supportVideoResolution);
        sb.append(", supportLineFrame=");
        sb.append(this.supportLineFrame);
        sb.append(", supportPhotoResolution=");
        sb.append(this.supportPhotoResolution);
        sb.append(", supportPhotoResolutionZoom=");
        sb.append(this.supportPhotoResolutionZoom);
        sb.append(", supportPhotoFrame=");
        sb.append(this.supportPhotoFrame);
        sb.append(", supportThermal=");
        sb.append(this.supportThermal);
        sb.append(", supportThermalEnvironmentParameterSet=");
        sb.append(this.supportThermalEnvironmentParameterSet);
        sb.append(", supportThermalAiSuperResolution=");
        sb.append(this.supportThermalAiSuperResolution);
        sb.append(", supportElectronDehaze=");
        sb.append(this.supportElectronDehaze);
        sb.append(", supportNightVision=");
        sb.append(this.supportNightVision);
        sb.append(", supportNightFps=");
        sb.append(this.supportNightFps);
        sb.append(", supportBWNightVision=");
        sb.append(this.supportBWNightVision);
        sb.append(", supportNightFillLight=");
        sb.append(this.supportNightFillLight);
        sb.append(", supportInfraredLightBrightness=");
        sb.append(this.supportInfraredLightBrightness);
        sb.append(", supportCameraFile=");
        sb.append(this.supportCameraFile);
        sb.append(", supportLensHeating=");
        sb.append(this.supportLensHeating);
        sb.append(')');
        return sb.toString();
    }
}
