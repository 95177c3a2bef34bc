package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.camera.model.CameraSettingEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Written for the rebuild (missing from the first commit): Room's implementation of the
 * `CameraSettingEntity` DAO. It owns the first commit's CameraSettingInsertionAdapter and
 * CameraSettingUpdateAdapter (variant 1 of each makes the upsert, as in the neighbouring DAOs);
 * its list query's row mapping is DaoTask (kind 8), which reads the database kept here. Only the
 * members that SeedCameraDeviceWorker and CameraRepository call are written.
 */
public final class CameraSettingDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<CameraSettingEntity> upsertionAdapter;

    public CameraSettingDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new CameraSettingInsertionAdapter(database, 1), new CameraSettingUpdateAdapter(database, 1));
    }

    /**
     * The setting of one camera name, or null when it has none.
     */
    public final CameraSettingEntity findByCameraNameId(int cameraNameId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CameraSettingEntity WHERE cameraNameId = ?", 1);
        query.bindLong(1, cameraNameId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int nameId = CursorUtil.getColumnIndexOrThrow(cursor, "cameraNameId");
            int deviceInfoId = CursorUtil.getColumnIndexOrThrow(cursor, "cameraDeviceInfoId");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new CameraSettingEntity(cursor.getInt(nameId), cursor.getInt(deviceInfoId), cursor.getInt(id));
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the setting, or updates the stored row with its id.
     */
    public final void save(CameraSettingEntity setting) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.upsertionAdapter.upsert(setting);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All settings rows, emitted again whenever the table changes (CameraRepository collects it);
     * the rows are read by DaoTask kind 8, which releases its query when it is collected.
     */
    public final Flow<List<CameraSettingEntity>> observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CameraSettingEntity", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"CameraSettingEntity"}, new DaoTask(this, 8, query));
    }
}
