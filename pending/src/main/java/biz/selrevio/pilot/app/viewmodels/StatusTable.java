package biz.selrevio.pilot.app.viewmodels;

import androidx.work.impl.model.f_2;
import enums.EnumEntries;
import app.logfile.StatusEnum;

public abstract class StatusTable {
    /**
     * Entries over all StatusEnum values, built once at class load.
     */
    public static final EnumEntries statuses = f_2.A(StatusEnum.values());
}
