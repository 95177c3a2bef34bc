/*
 * Reads and writes CameraDeviceInfo rows of the cameradeviceinfo table through a Room database,
 * blocking the calling thread. Reads acquire a pooled RoomSQLiteQuery, map every cursor row by
 * column name and close the cursor and release the query in a finally block. Writes run inside an
 * explicit transaction that is committed only when the statement finishes without throwing. The
 * constructor builds the adapters once; the shared update statement is also used by
 * DeleteStatementCallable for variant 0.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.MergedSharedStatement;

import biz.selrevio.pilot.camera.model.CameraDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class CameraDeviceDao {
    public final RoomDatabase database;
    public final CameraDeviceInsertAdapter insertAdapter;
    public final CameraDeviceUpdateAdapter deleteAdapter;
    public final MergedSharedStatement updateAdapter;
    public final EntityUpsertionAdapter upsertAdapter;

    /**
     * Each adapter kind is built twice with different variants: variant 0 backs insertAll and the
     * deleteAdapter field, variant 1 forms the upsert pair, and the shared statement gets this DAO
     * with variant 2.
     */
    public CameraDeviceDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CameraDeviceInsertAdapter(roomDatabase, 0);
        this.deleteAdapter = new CameraDeviceUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new MergedSharedStatement(this, roomDatabase, 2);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new CameraDeviceInsertAdapter(roomDatabase, 1), new CameraDeviceUpdateAdapter(roomDatabase, 1));
    }

    public final ArrayList<CameraDeviceInfo> getAll() {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM cameradeviceinfo", 0);
        RoomDatabase roomDatabase = this.database;
        // Throws if called from within a suspending Room transaction, since this method blocks the
        // thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            // Columns are found by name, so the table's physical column order does not matter; a
            // missing column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "streamUrl");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "streamType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "controlUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manufacturer");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modelName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
            // Presized to the row count; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Constructor order is streamUrl, streamType, controlUrl, manufacturer, model,
                // modelName, uid, with streamType, manufacturer, model and uid read as ints.
                arrayList.add(new CameraDeviceInfo(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.getString(columnIndexOrThrow6), cursorQuery.getInt(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping a row
            // throws.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    public final CameraDeviceInfo findByUid(int i) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM cameradeviceinfo WHERE uid = ?", 1);
        // The int uid widens to a long without loss for placeholder 1.
        roomSQLiteQueryAcquire.bindLong(1, i);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "streamUrl");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "streamType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "controlUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manufacturer");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modelName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
            CameraDeviceInfo cameraDeviceInfo = null;
            // Only the first row is read; with no matching uid the method returns null.
            if (cursorQuery.moveToFirst()) {
                cameraDeviceInfo = new CameraDeviceInfo(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.getString(columnIndexOrThrow6), cursorQuery.getInt(columnIndexOrThrow7));
            }
            return cameraDeviceInfo;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Inserts the rows in one transaction (INSERT OR ABORT): a row that clashes aborts the batch.
     * Called by SeedCameraDeviceUpdateWorker.
     */
    public final void insertAll(List<CameraDeviceInfo> list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Sets modelName of the row with this uid (shared statement variant 2).
     */
    public final void updateModelName(int uid, String modelName) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens, and the outer finally hands it back
        // so later callers, including DeleteStatementCallable, can reuse it.
        SupportSQLiteStatement statement = this.updateAdapter.acquire();
        statement.bindString(1, modelName);
        statement.bindLong(2, uid);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            this.updateAdapter.release(statement);
        }
    }
}
