package biz.selrevio.pilot.app.viewmodels;

import enums.EnumEntries;
import app.logfile.CoordinateUnit;

public abstract class CoordinateUnitEntries {

    /**
     * Built once, when the class is first loaded, from CoordinateUnit.values().
     */
    public static final EnumEntries entries = androidx.work.impl.model.f_2.A(CoordinateUnit.values());
}
