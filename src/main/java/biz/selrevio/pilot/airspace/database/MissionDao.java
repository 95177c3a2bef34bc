package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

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
    public final EntityUpsertionAdapter upsertionAdapter;

    public MissionDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MissionInsertionAdapter(this, database, 0);
        this.updateAdapter = new MissionUpdateAdapter(this, database, 0);
        this.upsertionAdapter = new EntityUpsertionAdapter(new MissionInsertionAdapter(this, database, 2), new MissionUpdateAdapter(this, database, 1));
    }

    @Override
    public Object getAllMissions(Continuation continuation) {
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
}
