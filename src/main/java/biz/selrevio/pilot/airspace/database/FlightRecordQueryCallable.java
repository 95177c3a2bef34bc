/*
 * A Callable that runs a prepared RoomSQLiteQuery against the database held by MissionDaoHolder
 * and maps the result according to variant. Variant 0 turns every row into a PendingRidReport, and
 * any other variant returns the first column of the first row as an Integer. Both branches close
 * the cursor and release the query in finally, so one instance serves one call.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import rid.report.PendingRidReport;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FlightRecordQueryCallable implements Callable {
    // 0 reads the list of pending reports, anything else reads a single count
    public final int variant;
    public final MissionDaoHolder dao;
    public final RoomSQLiteQuery query;

    public FlightRecordQueryCallable(MissionDaoHolder missionDaoHolder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = missionDaoHolder;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                MissionDaoHolder missionDaoHolder = this.dao;
                // The query runs without copying the cursor and without a cancellation signal.
                Cursor query = DBUtil.query(missionDaoHolder.database, this.query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "orderId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "uasModel");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "height");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "uavIdentifyBytesBase64");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    // The list is sized to the row count up front, and no rows give an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The constructor arguments follow the columns: id and createdAt are read
                        // as longs, orderId, uasModel and uavIdentifyBytesBase64 as strings, and
                        // height as an int.
                        arrayList.add(new PendingRidReport(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.query.release();
                }
            default:
                MissionDaoHolder missionDaoHolder2 = this.dao;
                Cursor query2 = DBUtil.query(missionDaoHolder2.database, this.query, false, null);
                try {
                    // With no row the result is the boxed 0; otherwise it is column 0 of the first
                    // row, read as an int. For example, a COUNT query over 7 matching rows yields
                    // 7.
                    return query2.moveToFirst() ? Integer.valueOf(query2.getInt(0)) : 0;
                } finally {
                    query2.close();
                    this.query.release();
                }
        }
    }
}
