package biz.selrevio.pilot.business.flight.flightsetting.ui;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode;
import enums.EnumValueList;

/**
 * Options follow FailSafeMode's declaration order and are built only once.
 */
public abstract class ParameterOptionList {

    public static final EnumValueList options = androidx.work.impl.model.f_2.A(FailSafeMode.values());
}
