/*
 * Runs one prepared Room query against the DAO's database and maps its cursor into a result. Which
 * result depends on kind: either the first column of the first row as a Boolean, or every row as a
 * Restrict. Each path closes the cursor and releases the statement back to Room's pool in a
 * finally block. Because of that, an instance is used for one call() only.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.airroute.model.Restrict;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RestrictQueryCallable implements Callable {
    // Selects the query variant: 1 reads a single boolean, every other value reads a list of restricts.
    public final int kind;
    public final RestrictDaoImpl2 dao;
    /**
     * Owned by this callable from construction on. It is released after the single query runs.
     */
    public final RoomSQLiteQuery statement;

    public RestrictQueryCallable(RestrictDaoImpl2 restrictDaoImpl2, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = restrictDaoImpl2;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Looks up each column index by name once, before the loop. A missing column throws right away
     * instead of producing a half-filled object.
     */
    public final ArrayList<Restrict> queryRestricts() {
        RestrictDaoImpl2 restrictDaoImpl2 = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // attached.
        Cursor query = DBUtil.query(restrictDaoImpl2.database, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "areaId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "lng");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "radius");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "level");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "country");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "city");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "color");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "areas");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "description");
            // The capacity is set to the row count, so adding every row never resizes the list.
            ArrayList<Restrict> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // uid is read as an int but areaId as a long. Each row's values go to the
                // constructor in the same order as the column lookups above.
                int uid = query.getInt(columnIndexOrThrow);
                long areaId = query.getLong(columnIndexOrThrow2);
                // The areas column is parsed back into a list with the same converter the insert
                // adapter used to write it.
                arrayList.add(new Restrict(uid, areaId, query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getDouble(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), restrictDaoImpl2.restrictConverter.stringToAreaList(query.getString(columnIndexOrThrow12)), query.getString(columnIndexOrThrow13)));
            }
            // If there are no rows, the result is an empty list rather than null.
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released. Both happen whether mapping
            // succeeds or throws.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryRestricts();
            case 1:
                RestrictDaoImpl2 restrictDaoImpl2 = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Only the first column of the first row is read; any later rows are ignored.
                Cursor query = DBUtil.query(restrictDaoImpl2.database, roomSQLiteQuery, false, null);
                try {
                    Boolean result;
                    if (query.moveToFirst()) {
                        boolean isSet = false;
                        // SQLite has no boolean type, so any non-zero integer counts as true. For
                        // example, 3 gives true and 0 gives false.
                        if (query.getInt(0) != 0) {
                            isSet = true;
                        }
                        result = Boolean.valueOf(isSet);
                    } else {
                        // An empty result is reported as false, not null.
                        result = Boolean.FALSE;
                    }
                    return result;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            case 2:
                return queryRestricts();
            default:
                return queryRestricts();
        }
    }
}
