package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the deleteAdapter statement of MissionDaoHolder with recordId as its argument, in its own
 * transaction. FlightDbSync.addPendingRidReport passes the number of oldest reports to trim.
 */
public final class DeleteCameraSettingByIdCallable implements Callable {
    public final MissionDaoHolder dao;
    public final int recordId;

    public DeleteCameraSettingByIdCallable(MissionDaoHolder missionDaoHolder, int i) {
        this.dao = missionDaoHolder;
        this.recordId = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MissionDaoHolder missionDaoHolder = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = missionDaoHolder.deleteAdapter;
        RoomDatabase roomDatabase = missionDaoHolder.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Parameter 1 is the statement's argument (the number of reports to trim).
        acquire.bindLong(1, this.recordId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // A statement that matches no row deletes nothing and still returns Unit. An exception
                // skips this call, so endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
