/*
 * Builds the UPDATE statement that rewrites a CameraSettingEntity row found by its id, and binds
 * an entity's fields into the statement's four placeholders. The variant set at construction
 * changes only the conflict clause. bind delegates to bindValues, so both use the same placeholder
 * order.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.camera.model.CameraSettingEntity;

public final class CameraSettingUpdateAdapter extends EntityDeletionOrUpdateAdapter<CameraSettingEntity> {
    // Conflict handling of the statement: 0 aborts, anything else plain update
    public final int variant;

    public CameraSettingUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    public void bindValues(SupportSQLiteStatement supportSqliteStatement, CameraSettingEntity cameraSettingEntity) {
        supportSqliteStatement.bindLong(1, cameraSettingEntity.getCameraNameId());
        supportSqliteStatement.bindLong(2, cameraSettingEntity.getCameraDeviceInfoId());
        supportSqliteStatement.bindLong(3, cameraSettingEntity.getId());
        // The id is bound twice: parameter 3 sets the id column and parameter 4 is the WHERE key,
        // so the row keeps its id. An entity whose id matches no row updates nothing.
        supportSqliteStatement.bindLong(4, cameraSettingEntity.getId());
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // OR ABORT undoes only the current statement on a constraint conflict and leaves
                // an open transaction running.
                return "UPDATE OR ABORT `CameraSettingEntity` SET `cameraNameId` = ?,`cameraDeviceInfoId` = ?,`id` = ? WHERE `id` = ?";
            default:
                return "UPDATE `CameraSettingEntity` SET `cameraNameId` = ?,`cameraDeviceInfoId` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSqliteStatement, CameraSettingEntity cameraSettingEntity) {
        bindValues(supportSqliteStatement, cameraSettingEntity);
    }
}
