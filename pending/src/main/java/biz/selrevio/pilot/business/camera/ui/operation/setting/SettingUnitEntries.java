package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.LensOption;

public abstract class SettingUnitEntries {
    /**
     * Computed once at class load from the enum's values() array.
     */
    public static final z8.b_2 entries = androidx.work.impl.model.f_2.A(LensOption.values());
}
