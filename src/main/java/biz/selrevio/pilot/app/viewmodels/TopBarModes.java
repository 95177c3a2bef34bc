/*
 * Exposes every BatteryDisplayType constant, in declaration order, as one static EnumEntries list
 * built when the class loads.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.enums.EnumEntriesKt;
import app.logfile.BatteryDisplayType;
import kotlin.enums.EnumEntries;

public abstract class TopBarModes {
    public static final EnumEntries modes = EnumEntriesKt.enumEntries(BatteryDisplayType.values());
}
