/*
 * Builds three shared EnumValueList constants once at class initialization, each made by passing
 * every constant of OptionOne, OptionTwo or OptionThree, in declaration order, to f_2.A.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import enums.EnumValueList;
import options.OptionOne;
import options.OptionThree;
import options.OptionTwo;

public abstract class EnumOptionLists {

    public static final EnumValueList firstOptions = androidx.work.impl.model.f_2.A(OptionOne.values());

    public static final EnumValueList secondOptions = androidx.work.impl.model.f_2.A(OptionTwo.values());

    public static final EnumValueList thirdOptions = androidx.work.impl.model.f_2.A(OptionThree.values());
}
