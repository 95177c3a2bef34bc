/*
 * Implements the mission2 DAO by running each call through CoroutinesRoom.execute on the database
 * passed to the constructor. Reads pass false as the transaction flag, along with a cancellation
 * signal. Writes pass true. Each read acquires a RoomSQLiteQuery and hands it to MissionQuery with
 * a kind number that matches its statement. Delete and upsert are handed to DaoTask, which gets
 * this DAO and so can reach the adapters kept in its fields.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2;
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Convert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written for the rebuild (missing from the first commit): Room's implementation of the `mission2`
 * DAO (AirRouteCacheDao). It owns the first commit's MissionInsertionAdapter, MissionUpdateAdapter
 * and MissionQuery, and keeps the fields that DaoTask reads; only the members callers in the build
 * use are written. saveMissions inserts with the adapter's abort variant (Room's default conflict
 * strategy), so a list holding a uid already stored is rolled back as a whole.
 */
public final class MissionDao implements AirRouteCacheDao {
    public final RoomDatabase database;
    public final Mission2Convert convert = new Mission2Convert();
    public final MissionInsertionAdapter insertionAdapter;
    public final MissionUpdateAdapter updateAdapter;
    /**
     * Room's EntityUpsertionAdapter tries the insert first and falls back to the update when the
     * insert hits a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter upsertionAdapter;
    public final MissionInsertionAdapter ignoreAdapter;
    public final SharedSQLiteStatement clearRemoteIdStatement;

    public MissionDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MissionInsertionAdapter(this, database, 0);
        this.updateAdapter = new MissionUpdateAdapter(this, database, 0);
        this.upsertionAdapter = new EntityUpsertionAdapter(new MissionInsertionAdapter(this, database, 2), new MissionUpdateAdapter(this, database, 1));
        this.ignoreAdapter = new MissionInsertionAdapter(this, database, 3);
        // The statement is compiled once and shared across calls, so every acquire in
        // clearRemoteId must be matched by a release.
        this.clearRemoteIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE mission2 SET id = NULL WHERE id = ?";
            }
        };
    }

    @Override
    public Object getAllMissions(Continuation continuation) {
        // The second argument of acquire is the number of placeholders, and it must match the bind
        // calls that follow; here there are none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mission2", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MissionQuery(this, query, 0), continuation);
    }

    @Override
    public Object getSize(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mission2", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MissionQuery(this, query, 1), continuation);
    }

    @Override
    public Object saveMissions(List missions, Continuation continuation) {
        // The inserts run between beginTransaction and endTransaction. setTransactionSuccessful is
        // reached only when every insert returns, so a throw rolls back the whole list.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                this.insertionAdapter.insert((Iterable) missions);
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object clearRemoteId(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The statement is acquired outside the transaction and released in the outer finally,
            // even when the update or the commit throws.
            SupportSQLiteStatement statement = this.clearRemoteIdStatement.acquire();
            statement.bindLong(1, id);
            try {
                this.database.beginTransaction();
                try {
                    // When no row carries the id, zero rows change and no error is raised.
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.clearRemoteIdStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public Object deleteMission(Mission2 mission, Continuation continuation) {
        // The kind number passed to DaoTask selects its operation. Here it is 0 with one mission
        // to delete, and in insertMissions it is 1 with the array.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 0, mission), continuation);
    }

    @Override
    public Object insertIfNotExists(List missions, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                // This has the same transaction shape as saveMissions, but it goes through
                // ignoreAdapter, so conflicting rows are skipped and the rest are still stored.
                this.ignoreAdapter.insert((Iterable) missions);
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object findByName(String name, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mission2 WHERE name = ? LIMIT 1", 1);
        // With LIMIT 1, only one row comes back even when several missions share the name. Which
        // one is not fixed, because the statement has no ORDER BY.
        query.bindString(1, name);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MissionQuery(this, query, 2), continuation);
    }

    @Override
    public Object insertMissions(Mission2[] missions, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 1, missions), continuation);
    }
}
