/*
 * Room DAO for RestrictVersion rows; each operation runs as a coroutine through
 * CoroutinesRoom.execute with a DaoTask chosen by kind.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.airroute.model.RestrictVersion;
import kotlin.coroutines.Continuation;

/**
 * Keeps the database and its insertion adapter (INSERT OR REPLACE of a RestrictVersion).
 */
public final class ParamDaoImpl implements ParamDao {
    public final androidx.work.impl.model.MergedInsertionAdapter insertionAdapter;
    public final RoomDatabase database;

    public ParamDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.work.impl.model.MergedInsertionAdapter(this, database, 13);
    }

    @Override
    public final Object getVersion(String country, Continuation continuation) {
        // The single placeholder is bound at index 1. The read runs outside a transaction and can
        // be cancelled through the signal.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RestrictVersion WHERE country = ?", 1);
        acquire.bindString(1, country);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new DaoTask(this, 20, acquire), continuation);
    }

    @Override
    public final Object upsert(RestrictVersion restrictVersion, Continuation continuation) {
        // true asks execute to run the DaoTask (kind 19) inside a transaction; no cancellation
        // signal is passed for this write.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 19, restrictVersion), continuation);
    }
}
