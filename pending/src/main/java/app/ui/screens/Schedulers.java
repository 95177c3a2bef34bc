/*
 * Reads two lists of work inside one database transaction, passes each through
 * setLastScheduleTimes, and takes a third list. After the transaction ends it hands the lists to
 * the schedulers given by the caller. Schedulers with limited slots get the list from
 * e(configuration.j) followed by the list from f(). All other schedulers get the list from d().
 * TAG is built once, when the class loads.
 */
package app.ui.screens;

import androidx.work.c_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.r;
import androidx.work.impl.model.x_2;
import androidx.work.y_2;

import biz.selrevio.pilot.airspace.database.CameraDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG;

    static {
        String f = y_2.f("Schedulers");
        TAG = f;
    }

    /**
     * Reads the clock once, so every entry in one call passes the same millisecond value to
     * workSpecDao.n. An empty list makes no call.
     */
    public static void setLastScheduleTimes(x_2 workSpecDao, CameraDatabase clock, ArrayList workSpecs) {
        if (workSpecs.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = workSpecs.iterator();
            while (true) {
                while (it.hasNext()) {
                    workSpecDao.n(currentTimeMillis, ((r) it.next()).a);
                }
                return;
            }
        }
    }

    public static void scheduleWork(c_2 configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before any transaction is opened or any DAO is
        // fetched.
        if (list == null || list.size() == 0) {
            return;
        }
        x_2 workSpecDao = workDatabase.f();
        // endTransaction sits in finally, so the transaction closes even if a DAO call throws; the
        // exception then leaves this method before any scheduler is called.
        workDatabase.beginTransaction();
        ArrayList eligibleWork;
        ArrayList allEligibleWork;
        try {
            ArrayList existingWork = workSpecDao.f();
            setLastScheduleTimes(workSpecDao, configuration.c, existingWork);
            eligibleWork = workSpecDao.e(configuration.j);
            setLastScheduleTimes(workSpecDao, configuration.c, eligibleWork);
            // eligibleWork now holds the e(configuration.j) entries followed by the f() entries.
            // Both lists went through setLastScheduleTimes before they were joined.
            eligibleWork.addAll(existingWork);
            allEligibleWork = workSpecDao.d();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (eligibleWork.size() > 0) {
            // A single sized array is built once and passed to every limited scheduler.
            r[] eligibleWorkSpecs = (r[]) eligibleWork.toArray(new r[eligibleWork.size()]);
            for (WorkScheduler scheduler : (List<WorkScheduler>) list) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkSpecs);
                }
            }
        }
        // The d() list is read inside the transaction but was not passed through
        // setLastScheduleTimes.
        if (allEligibleWork.size() > 0) {
            r[] allEligibleWorkSpecs = (r[]) allEligibleWork.toArray(new r[allEligibleWork.size()]);
            for (WorkScheduler scheduler : (List<WorkScheduler>) list) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(allEligibleWorkSpecs);
                }
            }
        }
    }
}
