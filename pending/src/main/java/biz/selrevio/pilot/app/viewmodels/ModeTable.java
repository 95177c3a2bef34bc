package biz.selrevio.pilot.app.viewmodels;

import androidx.work.impl.model.f_2;
import enums.EnumEntries;
import app.logfile.SpeedUnit;

public abstract class ModeTable {
    /**
     * Entries over all SpeedUnit values, built once at class load.
     */
    public static final EnumEntries modes = f_2.A(SpeedUnit.values());
}
