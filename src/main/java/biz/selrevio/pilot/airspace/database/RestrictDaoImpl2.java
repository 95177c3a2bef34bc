/*
 * Room DAO for the restrict table. It reads rows by country list, by country plus a
 * latitude/longitude box, or all at once, and writes through insert and upsert adapters. Each read
 * builds a RoomSQLiteQuery, binds values from index 1 and hands it to CoroutinesRoom.execute with
 * a cancellation signal. The callable used is a RestrictQueryCallable given a different kind for
 * each query. insertList is the only blocking call and runs on the caller's thread.
 */
package biz.selrevio.pilot.airspace.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import biz.selrevio.pilot.bu.flight.airroute.model.RestrictConvert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RestrictDaoImpl2 implements RestrictDao {
    public final RoomDatabase database;
    public final RestrictInsertAdapter insertionAdapter;
    public final androidx.work.impl.model.MergedSharedStatement deletionAdapter;
    public final RestrictConvert restrictConverter;
    /**
     * EntityUpsertionAdapter tries the insert adapter first. When a row clashes with an existing
     * unique key, it updates that row through the update adapter instead.
     */
    public final EntityUpsertionAdapter upsertionAdapter;

    public RestrictDaoImpl2(RoomDatabase database) {
        this.restrictConverter = new RestrictConvert();
        this.database = database;
        this.insertionAdapter = new RestrictInsertAdapter(this, database, 0);
        this.deletionAdapter = new androidx.work.impl.model.MergedSharedStatement(this, database, 5);
        this.upsertionAdapter = new EntityUpsertionAdapter(new RestrictInsertAdapter(this, database, 1), new androidx.work.impl.model.MergedDeletionOrUpdateAdapter(this, database, 3));
    }

    /**
     * Written for the rebuild (the DAO method is missing from the first commit; RestrictWorker
     * calls it): inserts the list in one transaction through DaoTask (kind 17), aborting on a uid
     * already stored.
     */
    @Override
    public final void insertList(List list) {
        new DaoTask(this, 17, list).call();
    }

    public final Object findRestrictsByCountries(List list, Continuation continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM `restrict` WHERE country IN (");
        int size = list.size();
        // One ? per country: for ["FR", "DE"] the SQL ends IN (?,?), and the loop binds FR at 1
        // and DE at 2.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int i = 1;
        // Elements are cast to String as they are bound, so any other element type throws
        // ClassCastException.
        for (String next : (List<String>) list) {
            acquire.bindString(i, next);
            i++;
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new RestrictQueryCallable(this, acquire, 3), continuation);
    }

    @Override
    public final Object getAllRestricts(Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `restrict`", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RestrictQueryCallable(this, acquire, 0), continuation);
    }

    @Override
    public final Object existsByCountry(String country, Continuation continuation) {
        // EXISTS yields a single 0 or 1, so this read sees exactly one row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM `restrict` WHERE country = ?)", 1);
        acquire.bindString(1, country);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RestrictQueryCallable(this, acquire, 1), continuation);
    }

    @Override
    public final Object upsertRestricts(List restricts, Continuation continuation) {
        // execute is asked for a transaction, and the callable also opens its own.
        // setTransactionSuccessful is reached only if every upsert succeeds, so an exception rolls
        // the whole list back when endTransaction runs in finally.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                this.upsertionAdapter.upsert((Iterable) restricts);
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object findRestrictsInBounds(List countries, double topLatitude, double bottomLatitude, double rightLongitude, double leftLongitude, Continuation continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM `restrict` WHERE country IN (");
        int size = countries.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") AND lat BETWEEN ? AND ? AND lng BETWEEN ? AND ?");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 4);
        int i = 1;
        for (String next : (List<String>) countries) {
            acquire.bindString(i, next);
            i++;
        }
        // BETWEEN takes the low bound first, so bottom latitude and left longitude are bound
        // before top and right. For ["FR"] with top 49, bottom 48, right 3 and left 2, the
        // bindings are FR, 48, 49, 2, 3. A box with bottom above top, or left greater than right,
        // matches no rows.
        acquire.bindDouble(size + 1, bottomLatitude);
        acquire.bindDouble(size + 2, topLatitude);
        acquire.bindDouble(size + 3, leftLongitude);
        acquire.bindDouble(size + 4, rightLongitude);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RestrictQueryCallable(this, acquire, 2), continuation);
    }
}
