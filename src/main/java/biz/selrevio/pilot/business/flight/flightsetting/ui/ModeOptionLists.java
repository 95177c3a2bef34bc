/*
 * Exposes the RC input options for rover, multi-rotor and fixed-wing as three shared EnumEntries
 * lists, each built once at class initialization from values() in declaration order.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import messages.FixedWingRcInOption;
import messages.MultiRotorRcInOption;
import messages.RoverRcInOption;

public abstract class ModeOptionLists {

    public static final EnumEntries<RoverRcInOption> firstOptions = EnumEntriesKt.enumEntries(RoverRcInOption.values());

    public static final EnumEntries<MultiRotorRcInOption> secondOptions = EnumEntriesKt.enumEntries(MultiRotorRcInOption.values());

    public static final EnumEntries<FixedWingRcInOption> thirdOptions = EnumEntriesKt.enumEntries(FixedWingRcInOption.values());
}
