/*
 * Exposes every FlightMode constant, in declared order, as a static EnumEntries list created when
 * the class is first initialized.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.enums.EnumEntriesKt;
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode;
import kotlin.enums.EnumEntries;

public abstract class CommandTableHolder {
    public static final EnumEntries commands = EnumEntriesKt.enumEntries(FlightMode.values());
}
