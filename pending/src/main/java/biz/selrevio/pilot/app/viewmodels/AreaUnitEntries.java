package biz.selrevio.pilot.app.viewmodels;

import enums.EnumEntries;
import app.logfile.AreaUnit;

public abstract class AreaUnitEntries {

    /**
     * Built once, when the class is first loaded, from AreaUnit.values().
     */
    public static final EnumEntries entries = androidx.work.impl.model.f_2.A(AreaUnit.values());
}
