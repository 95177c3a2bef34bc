/*
 * Shared, mutable list of four record resolutions, from 1280x720 to 3840x2160, each with a label;
 * every default VideoRecordSettingProps holds this same list.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import java.util.ArrayList;

public abstract class RecordResolutions {
    public static final ArrayList resolutions = kotlin.collections.CollectionsKt.arrayListOf(new ResolutionData[]{new ResolutionData(1280, 720, "720P"), new ResolutionData(1920, 1080, "1080P"), new ResolutionData(2560, 1440, "2K"), new ResolutionData(3840, 2160, "4K")});
}
