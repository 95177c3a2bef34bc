/*
 * Reads and writes the cameraNameEntity table through a RoomDatabase: three blocking queries turn
 * rows with the columns name, identifier and id into CameraNameEntity objects, and insert hands
 * the whole list to a DaoTask. Each query acquires a RoomSQLiteQuery and asserts it is not inside
 * a suspending transaction, which throws when it is, so these methods must not be called from a
 * coroutine transaction. Each then runs the query through DBUtil.query and, in finally, closes the
 * cursor and releases the query. The upsertion adapter built in the constructor is kept in a
 * public field for callers outside these query methods.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.camera.model.CameraNameEntity;

import java.util.ArrayList;

public final class CameraNameDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter upsertionAdapter;

    public CameraNameDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new CameraNameEntityInsertAdapter(roomDatabase, 0);
        // The upsertion adapter pairs the insert adapter built with variant 1 and a
        // deletion-or-update adapter built with variant 1. EntityUpsertionAdapter tries the insert
        // first and falls back to the update when the insert fails on a unique constraint.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new CameraNameEntityInsertAdapter(roomDatabase, 1), new androidx.work.impl.model.MergedDeletionOrUpdateAdapter(this, roomDatabase, 1));
    }

    public final ArrayList<CameraNameEntity> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM cameraNameEntity", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is attached.
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, and
            // getColumnIndexOrThrow throws if the result lacks any of the three columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // The list is sized to the row count up front, and an empty table gives an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new CameraNameEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // This runs on both a normal return and an exception, so the pooled query is handed
            // back even if mapping a row fails.
            query.close();
            acquire.release();
        }
    }

    /**
     * Written for the rebuild (the DAO method is missing from the first commit; SeedCameraDeviceWorker
     * calls it): upserts the names in one transaction through DaoTask (kind 7).
     */
    public final void insert(java.util.List<CameraNameEntity> list) {
        // call() is invoked directly, so the work runs on the caller's thread rather than through
        // a coroutine.
        new DaoTask(this, 7, list).call();
    }

    public final CameraNameEntity getById(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM cameraNameEntity WHERE id = ?", 1);
        // The int id is widened to a long because SQLite binds integers as 64-bit values.
        acquire.bindLong(1, i);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        CameraNameEntity cameraNameEntity = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Only the first matching row is read, and with no match the method returns the null
            // set above.
            if (query.moveToFirst()) {
                cameraNameEntity = new CameraNameEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            }
            return cameraNameEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public final CameraNameEntity getByIdentifier(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM cameraNameEntity WHERE identifier = ?", 1);
        acquire.bindString(1, str);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        CameraNameEntity cameraNameEntity = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // If several rows share the identifier, only the first one the cursor yields is
            // returned, and no match gives null.
            if (query.moveToFirst()) {
                cameraNameEntity = new CameraNameEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            }
            return cameraNameEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
