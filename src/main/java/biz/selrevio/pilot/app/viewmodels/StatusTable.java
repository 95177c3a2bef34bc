/*
 * Provides every StatusEnum constant, in declaration order, through a static EnumEntries list
 * built at class load.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import app.logfile.StatusEnum;

public abstract class StatusTable {
    public static final EnumEntries statuses = EnumEntriesKt.enumEntries(StatusEnum.values());
}
