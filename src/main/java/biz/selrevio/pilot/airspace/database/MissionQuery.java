/*
 * Runs one Room read for a mission DAO as a Callable, and `kind` sets the shape of the result: a
 * list of every Mission2 row, a single Integer count, or the first Mission2 row. Each branch takes
 * the database from the same MissionDao, and the converter too where rows are mapped. It opens a
 * cursor with DBUtil.query, maps columns by name, and closes the cursor and releases the query in
 * a finally block. Because every branch releases the query at its end, an instance serves one
 * call.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2;
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Convert;
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionConfig;
import biz.selrevio.pilot.bu.flight.airroute.domain.Route;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MissionQuery implements Callable {
    // 0 reads all missions, 1 a count, anything else the first mission or null
    public final int kind;
    /**
     * Supplies both the RoomDatabase the cursor is opened on and the Mission2Convert that turns
     * the stored config and route strings back into objects.
     */
    public final MissionDao dao;
    /**
     * Pooled Room query that every branch of call() releases, so it must not be used again after
     * call() returns.
     */
    public final RoomSQLiteQuery query;

    public MissionQuery(MissionDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.query;
        MissionDao dao = this.dao;
        int kind = this.kind;
        switch (kind) {
            case 0:
                RoomDatabase roomDatabase = dao.database;
                Mission2Convert convert = dao.convert;
                // Passing false skips Room's optional in-memory copy of the cursor, and null
                // passes no cancellation signal, so rows are read from the live cursor.
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Indexes are looked up by column name once, before the loop; if a column is
                    // missing, this throws before any row is read, and the finally block still
                    // cleans up.
                    int uid2 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uid1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int config = CursorUtil.getColumnIndexOrThrow(cursor, "config");
                    int route = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                    int favorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // getCount() only presizes the list; an empty result yields an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MissionConfig mission_config;
                        Route route2;
                        int uid = cursor.getInt(uid2);
                        // isNull is checked first, so a SQL NULL id stays a null Long instead of
                        // whatever getLong returns for it.
                        Long id1 = cursor.isNull(id) ? null : cursor.getLong(id);
                        String name = cursor.getString(uid1);
                        // config and route are stored as strings, and the DAO's converter rebuilds
                        // them for each row.
                        mission_config = convert.toMissionConfig(cursor.getString(config));
                        route2 = convert.toRoute(cursor.getString(route));
                        // Any nonzero stored int counts as favorite: 1 or 2 gives true, 0 gives
                        // false.
                        boolean favorite2 = cursor.getInt(favorite) != 0;
                        long createTime2 = cursor.getLong(createTime);
                        long updateTime2 = cursor.getLong(updateTime);
                        Mission2 item = new Mission2(uid, id1, name, mission_config, route2, favorite2, createTime2, updateTime2);
                        arrayList.add(item);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            case 1:
                RoomDatabase roomDatabase2 = dao.database;
                cursor = DBUtil.query(roomDatabase2, query, false, null);
                try {
                    // The count is read from column 0 of the first row. A row holding 5 gives 5,
                    // and a result with no row gives 0 rather than null.
                    Integer count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            default:
                roomDatabase = dao.database;
                convert = dao.convert;
                cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    Object object;
                    int uid2 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uid1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int config = CursorUtil.getColumnIndexOrThrow(cursor, "config");
                    int route = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                    int favorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // Only the first row is mapped; any extra rows are ignored, and an empty
                    // result returns null.
                    if (cursor.moveToFirst()) {
                        Route route2;
                        MissionConfig mission_config;
                        int uid = cursor.getInt(uid2);
                        Long id1 = cursor.isNull(id) ? null : cursor.getLong(id);
                        String name = cursor.getString(uid1);
                        mission_config = convert.toMissionConfig(cursor.getString(config));
                        route2 = convert.toRoute(cursor.getString(route));
                        boolean favorite2 = cursor.getInt(favorite) != 0;
                        long createTime2 = cursor.getLong(createTime);
                        long updateTime2 = cursor.getLong(updateTime);
                        Mission2 item = new Mission2(uid, id1, name, mission_config, route2, favorite2, createTime2, updateTime2);
                        object = item;
                    } else {
                        object = null;
                    }
                    return object;
                } finally {
                    cursor.close();
                    query.release();
                }
        }
    }
}
