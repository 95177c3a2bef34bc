/*
 * Wraps every SpeedUnit constant in one static EnumEntries list, built in declaration order when
 * the class is initialized.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import app.logfile.SpeedUnit;

public abstract class ModeTable {
    public static final EnumEntries modes = EnumEntriesKt.enumEntries(SpeedUnit.values());
}
