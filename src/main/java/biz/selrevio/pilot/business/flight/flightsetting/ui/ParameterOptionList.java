/*
 * Lists every FailSafeMode constant in declaration order as one shared EnumEntries. It is left as
 * a raw type, so readers get elements typed as Object and must cast them.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode;
import kotlin.enums.EnumEntries;

public abstract class ParameterOptionList {

    public static final EnumEntries options = kotlin.enums.EnumEntriesKt.enumEntries(FailSafeMode.values());
}
