/*
 * Builds the insert statement for CameraSettingEntity rows, whose columns are cameraNameId,
 * cameraDeviceInfoId and id, and binds one entity's three fields in that column order. The variant
 * set at construction changes only the conflict clause. bind delegates to bindValues, so both use
 * the same placeholder order.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.camera.model.CameraSettingEntity;

public final class CameraSettingInsertionAdapter extends EntityInsertionAdapter<CameraSettingEntity> {
    // Conflict handling of the statement: 0 aborts, anything else plain insert
    public final int variant;

    public CameraSettingInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    public void bindValues(SupportSQLiteStatement supportSqliteStatement, CameraSettingEntity cameraSettingEntity) {
        supportSqliteStatement.bindLong(1, cameraSettingEntity.getCameraNameId());
        supportSqliteStatement.bindLong(2, cameraSettingEntity.getCameraDeviceInfoId());
        // The SQL wraps this value in nullif(?, 0), so an id of 0 is written as NULL while any
        // other id, for example 5, is written as given.
        supportSqliteStatement.bindLong(3, cameraSettingEntity.getId());
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR ABORT INTO `CameraSettingEntity` (`cameraNameId`,`cameraDeviceInfoId`,`id`) VALUES (?,?,nullif(?, 0))";
            default:
                // Without a conflict clause SQLite also uses ABORT, so both variants resolve a
                // conflict the same way.
                return "INSERT INTO `CameraSettingEntity` (`cameraNameId`,`cameraDeviceInfoId`,`id`) VALUES (?,?,nullif(?, 0))";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSqliteStatement, CameraSettingEntity cameraSettingEntity) {
        bindValues(supportSqliteStatement, cameraSettingEntity);
    }
}
