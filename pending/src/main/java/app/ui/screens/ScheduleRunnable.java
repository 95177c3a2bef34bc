/*
 * Asks each scheduler in the list to cancel using the value workSpecDao.a, then passes the same
 * list to Schedulers.scheduleWork with the stored configuration and database. The list is named
 * workSpecs but holds WorkScheduler objects, as the loop's cast shows.
 */
package app.ui.screens;

import androidx.work.c_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.j_2;

import java.util.List;

public final class ScheduleRunnable implements Runnable {
    public final List workSpecs;
    public final j_2 workSpecDao;
    public final c_2 configuration;
    public final WorkDatabase database;

    public ScheduleRunnable(List workSpecs, j_2 workSpecDao, c_2 configuration, WorkDatabase database) {
        this.workSpecs = workSpecs;
        this.workSpecDao = workSpecDao;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void run() {
        List workSpecs = this.workSpecs;
        for (WorkScheduler scheduler : (List<WorkScheduler>) workSpecs) {
            scheduler.cancel(this.workSpecDao.a);
        }
        // Every cancel call has returned on this thread before scheduling begins.
        Schedulers.scheduleWork(this.configuration, this.database, workSpecs);
    }
}
