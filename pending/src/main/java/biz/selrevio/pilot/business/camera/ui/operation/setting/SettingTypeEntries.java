/*
 * Builds, once when the class loads, a shared collection from SettingType.values() through the
 * helper call, so callers reuse it instead of building a new one.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import camera.SettingType;

public abstract class SettingTypeEntries {
    public static final z8.b_2 entries = androidx.work.impl.model.f_2.A(SettingType.values());
}
