package biz.selrevio.pilot.business.flight.flightsetting.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import options.ModeOptionOne;
import options.ModeOptionThree;
import options.ModeOptionTwo;

/**
 * Three lists, each built once from values(). Reordering the enum constants reorders the matching
 * list.
 */
public abstract class ModeOptionLists {

    public static final EnumEntries<ModeOptionOne> firstOptions = EnumEntriesKt.enumEntries(ModeOptionOne.values());

    public static final EnumEntries<ModeOptionTwo> secondOptions = EnumEntriesKt.enumEntries(ModeOptionTwo.values());

    public static final EnumEntries<ModeOptionThree> thirdOptions = EnumEntriesKt.enumEntries(ModeOptionThree.values());
}
