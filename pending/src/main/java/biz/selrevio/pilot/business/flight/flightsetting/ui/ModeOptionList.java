package biz.selrevio.pilot.business.flight.flightsetting.ui;

import enums.EnumValueList;
import messages.EscItem;

/**
 * Options follow EscItem's declaration order and are built once at class load.
 */
public abstract class ModeOptionList {

    public static final EnumValueList options = androidx.work.impl.model.f_2.A(EscItem.values());
}
