/*
 * Runs a single write of a PendingRidReport inside a Room transaction as a Callable. Kind 0
 * inserts the report through the holder's insert adapter, and any other kind passes it to the
 * update adapter. call() delegates every kind to runInTransaction, which switches on `kind` again.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;

import rid.report.PendingRidReport;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class WriteTransactionTask implements Callable {
    // 0 inserts the entity, anything else runs the update adapter on it
    public final int kind;
    public final MissionDaoHolder dao;
    public final PendingRidReport entity;

    public WriteTransactionTask(MissionDaoHolder dao, PendingRidReport entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return this.runInTransaction();
            default:
                return this.runInTransaction();
        }
    }

    public final Unit runInTransaction() {
        PendingRidReport entity = this.entity;
        MissionDaoHolder dao = this.dao;
        int kind = this.kind;
        switch (kind) {
            case 0:
                RoomDatabase database = dao.database;
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the write back; the exception then propagates instead of
                // Unit being returned.
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                // Both kinds return Unit on success.
                return Unit.INSTANCE;
            default:
                database = dao.database;
                database.beginTransaction();
                try {
                    // Uses the same begin, mark-successful and end pattern as the insert; only the
                    // adapter differs.
                    dao.updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
        }
    }
}
