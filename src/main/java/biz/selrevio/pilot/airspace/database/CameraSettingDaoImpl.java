/*
 * Implements PresetGroupDao with methods that take a Continuation and hand their work to
 * CoroutinesRoom.execute. insertAll and deleteAll run as transactions, while the three read
 * methods query the meteorological_data table with a fresh cancellation signal. The insert adapter
 * and the shared delete statement are built in the constructor and kept in public fields, so task
 * objects such as DeleteAllCameraSettingsCallable can reach them. Each read builds its
 * RoomSQLiteQuery, binds every argument, and passes it to a WeatherRecordQuery tagged with variant
 * 0, 2 or 3.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class CameraSettingDaoImpl implements PresetGroupDao {
    public final RoomDatabase database;
    public final androidx.work.impl.model.MergedInsertionAdapter insertAdapter;
    public final androidx.work.impl.model.MergedSharedStatement deleteStatement;

    public CameraSettingDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new androidx.work.impl.model.MergedInsertionAdapter(this, roomDatabase, 11);
        this.deleteStatement = new androidx.work.impl.model.MergedSharedStatement(this, roomDatabase, 3);
    }

    public final Object insertAll(List list, Continuation continuation) {
        // The second argument, true, makes CoroutinesRoom run the task inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 16, list), continuation);
    }

    // Written for the rebuild: the members of MeteorologicalDataDao that MeteoRepository calls.
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCameraSettingsCallable(this), continuation);
    }

    public final Object getRecordCount(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM meteorological_data", 0);
        // The count query has no placeholders, so it is acquired with 0 arguments, and false runs
        // it outside a transaction.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new WeatherRecordQuery(this, query, 0), continuation);
    }

    public final Object getRecordsAfter(long from, long to, long afterTs, int limit, Continuation continuation) {
        // The four placeholders are bound in this order. from and to bound the range inclusively,
        // afterTs excludes rows at or before it, and limit caps the number of rows. For example,
        // from 100, to 500, afterTs 300 and limit 2 return at most the two earliest rows with
        // timestamps from 301 to 500.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM meteorological_data WHERE timestamp BETWEEN ? AND ? AND timestamp > ? ORDER BY timestamp ASC LIMIT ?", 4);
        query.bindLong(1, from);
        query.bindLong(2, to);
        query.bindLong(3, afterTs);
        query.bindLong(4, limit);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new WeatherRecordQuery(this, query, 2), continuation);
    }

    public final Object getRecordsAfterExcluding(long from, long to, long afterTs, List excluded, int limit, Continuation continuation) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM meteorological_data WHERE timestamp BETWEEN ? AND ? AND timestamp > ? AND timestamp NOT IN (");
        int size = excluded.size();
        // One placeholder is added per excluded timestamp; with size 3 the clause reads NOT IN
        // (?,?,?).
        StringUtil.appendPlaceholders(sql, size);
        sql.append(") ORDER BY timestamp ASC LIMIT ?");
        // The argument count is size + 4: three range values, then the excluded timestamps, then
        // the limit. For example, two excluded timestamps give six arguments, with the limit at
        // index 6.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size + 4);
        query.bindLong(1, from);
        query.bindLong(2, to);
        query.bindLong(3, afterTs);
        int index = 4;
        for (Object timestamp : excluded) {
            // Each element is cast to Long, so a list that holds any other type throws
            // ClassCastException here.
            query.bindLong(index, ((Long) timestamp).longValue());
            index++;
        }
        query.bindLong(index, limit);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new WeatherRecordQuery(this, query, 3), continuation);
    }
}
