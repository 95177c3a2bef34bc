package biz.selrevio.pilot.app.viewmodels;

import androidx.work.impl.model.f_2;
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode;
import enums.EnumEntries;

public abstract class CommandTableHolder {
    /**
     * Entries over all FlightMode values, built once at class load, separate from CommandTable's.
     */
    public static final EnumEntries commands = f_2.A(FlightMode.values());
}
