package biz.selrevio.pilot.business.flight.flightsetting.ui;

import enums.EnumValueList;
import options.ModeOptionOne;
import options.ModeOptionThree;
import options.ModeOptionTwo;

/**
 * Three lists, each built once from values(). Reordering the enum constants reorders the matching
 * list.
 */
public abstract class ModeOptionLists {

    public static final EnumValueList firstOptions = androidx.work.impl.model.f_2.A(ModeOptionOne.values());

    public static final EnumValueList secondOptions = androidx.work.impl.model.f_2.A(ModeOptionTwo.values());

    public static final EnumValueList thirdOptions = androidx.work.impl.model.f_2.A(ModeOptionThree.values());
}
