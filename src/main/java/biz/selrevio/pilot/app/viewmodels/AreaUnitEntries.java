/*
 * Exposes AreaUnit's constants as a Kotlin EnumEntries list built once at class load.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.enums.EnumEntries;
import app.logfile.AreaUnit;

public abstract class AreaUnitEntries {

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(AreaUnit.values());
}
