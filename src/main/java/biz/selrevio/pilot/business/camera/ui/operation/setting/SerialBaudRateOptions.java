/*
 * Exposes the SerialBaudRateEntry constants as a read-only list in declaration order, built once
 * when the class loads.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.camera.SerialBaudRateEntry;

public abstract class SerialBaudRateOptions {
    public static final EnumEntries options = EnumEntriesKt.enumEntries(SerialBaudRateEntry.values());
}
