/*
 * Runs a prepared RoomSQLiteQuery against the CameraHardwareInfo table and maps the result either
 * to a list of every row or to one row or null. Each row's parameters column is turned back into
 * an object by the DAO's cameraHardwareInfoConverter. The query is released in a finally block at
 * the end of the run, so an instance serves a single call.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CameraHardwareCallable implements Callable {
    // 0: list query, otherwise single-row query
    public final int variant;
    public final CameraHardwareInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    /**
     * The variant comes last in the argument list but selects what call returns.
     */
    public CameraHardwareCallable(CameraHardwareInfoDaoImpl cameraHardwareInfoDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = cameraHardwareInfoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    public final CameraHardwareInfo querySingle() {
        CameraHardwareInfo cameraHardwareInfo = null;
        CameraHardwareInfoDaoImpl cameraHardwareInfoDaoImpl = this.dao;
        RoomDatabase roomDatabase = cameraHardwareInfoDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Passing false and null opens the cursor without copying it and without a cancellation
        // signal.
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manufacturer");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "model");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parameters");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
            // Only the first row is mapped; an empty result makes the method return null.
            if (cursorQuery.moveToFirst()) {
                // Argument order is manufacturer, name, model, converted parameters, uid; a NULL
                // parameters column reaches the converter as null.
                cameraHardwareInfo = new CameraHardwareInfo(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cameraHardwareInfoDaoImpl.cameraHardwareInfoConverter.stringToCameraHardwareParameter(cursorQuery.getString(columnIndexOrThrow4)), cursorQuery.getInt(columnIndexOrThrow5));
            }
            return cameraHardwareInfo;
        } finally {
            // The cursor is closed and the query released even if mapping fails, which is why the
            // instance cannot be run again.
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                CameraHardwareInfoDaoImpl cameraHardwareInfoDaoImpl = this.dao;
                RoomDatabase roomDatabase = cameraHardwareInfoDaoImpl.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manufacturer");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "model");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parameters");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
                    // Presized to the cursor's row count; no rows give an empty list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new CameraHardwareInfo(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cameraHardwareInfoDaoImpl.cameraHardwareInfoConverter.stringToCameraHardwareParameter(cursorQuery.getString(columnIndexOrThrow4)), cursorQuery.getInt(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            // Variant 1 and every other value besides 0 both take the single-row read.
            case 1:
                return querySingle();
            default:
                return querySingle();
        }
    }
}
