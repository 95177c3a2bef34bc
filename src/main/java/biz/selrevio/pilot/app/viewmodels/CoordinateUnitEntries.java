/*
 * Exposes CoordinateUnit's constants as a Kotlin EnumEntries list built once at class load.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.enums.EnumEntries;
import app.logfile.CoordinateUnit;

public abstract class CoordinateUnitEntries {

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(CoordinateUnit.values());
}
