/*
 * Exposes the AwbMode constants as a read-only list in declaration order, built once when the
 * class loads.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.camera.AwbMode;

public abstract class ThermalAiSuperResolutionOptions {
    public static final EnumEntries options = EnumEntriesKt.enumEntries(AwbMode.values());
}
