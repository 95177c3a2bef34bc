/*
 * A Room data-access object for electronic fences. It deletes and upserts batches inside a write
 * transaction and lists fences whose name contains a given text. Writes go through two adapters
 * built in the constructor, both bound to the same database. Reads are a parameterized query that
 * a DaoTask runs on Room's coroutine executor.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence;
import biz.selrevio.pilot.bu.flight.airroute.model.FenceConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RestrictDaoImpl implements DaoMarker {
    public final RoomDatabase database;
    public final RestrictEntityAdapter insertionAdapter;
    public final FenceConverter fenceConverter;
    public final EntityUpsertionAdapter upsertionAdapter;

    public RestrictDaoImpl(RoomDatabase roomDatabase) {
        FenceConverter fenceConverter = new FenceConverter();
        // This is assigned before the adapters are given this, so it is already set if they read
        // it back through the DAO.
        this.fenceConverter = fenceConverter;

        this.database = roomDatabase;
        this.insertionAdapter = new RestrictEntityAdapter(this, roomDatabase, 0);
        // Room's upsertion adapter first tries the insert adapter. When that insert hits a
        // unique-key conflict, it falls back to the update adapter for that entity.
        this.upsertionAdapter = new EntityUpsertionAdapter(new androidx.work.impl.model.MergedInsertionAdapter(this, roomDatabase, 9), new RestrictEntityAdapter(this, roomDatabase, 1));
    }

    @Override
    public final Object deleteFences(ElectronicFence[] fences, Continuation continuation) {
        // The true flag runs the block on Room's transaction executor. The explicit begin/end then
        // wraps the whole batch, so it either all applies or none of it does.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                this.insertionAdapter.handleMultiple(fences);
                // This is reached only if handleMultiple did not throw. When it is skipped,
                // endTransaction rolls back every change in the batch.
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object listFence(String name, Continuation continuation) {
        // Matches any name containing the text. For example, "port" matches "Airport North", and
        // ASCII letters compare case-insensitively by SQLite's default.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ElectronicFence WHERE name LIKE '%' || ? || '%'", 1);
        if (name == null) {
            // A null name makes the whole pattern NULL, so the LIKE test is never true and no row
            // matches.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        // This is a read, so it runs outside a transaction. The cancellation signal lets a
        // cancelled coroutine abort the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new DaoTask(this, 9, acquire), continuation);
    }

    @Override
    public final Object upsertFences(ElectronicFence[] fences, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                // Upserts each fence in the array in turn, all inside the surrounding transaction.
                this.upsertionAdapter.upsert(fences);
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }
}
