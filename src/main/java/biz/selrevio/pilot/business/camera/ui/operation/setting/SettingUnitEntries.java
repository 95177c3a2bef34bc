/*
 * Keeps one Kotlin EnumEntries list of the LensOption constants, built once from values(). It is
 * read-only and in declaration order, so callers can iterate it without copying the array each
 * time.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.camera.LensOption;

public abstract class SettingUnitEntries {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(LensOption.values());
}
