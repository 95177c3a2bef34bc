/*
 * Exposes every EscItem constant, in declaration order, as one shared EnumEntries list built at
 * class initialization.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import messages.EscItem;

public abstract class ModeOptionList {

    public static final EnumEntries<EscItem> options = EnumEntriesKt.enumEntries(EscItem.values());
}
