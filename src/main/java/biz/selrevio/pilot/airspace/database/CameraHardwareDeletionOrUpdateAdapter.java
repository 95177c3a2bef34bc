/*
 * Supplies Room with the SQL and bindings that delete or update CameraHardwareInfo rows by uid;
 * the variant picks the statement and bind fills its placeholders from one entity. The update path
 * turns the parameters field into text with the DAO's converter, so that converter must be set
 * before this adapter binds.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo;

public final class CameraHardwareDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete statement, otherwise update statement
    public final int variant;
    public final CameraHardwareInfoDaoImpl dao;

    public CameraHardwareDeletionOrUpdateAdapter(CameraHardwareInfoDaoImpl cameraHardwareInfoDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = cameraHardwareInfoDaoImpl;
    }

    /**
     * Placeholder positions must match createQuery for the same variant: the delete has one, the
     * update six.
     */
    public final void bindInfo(SupportSQLiteStatement supportSQLiteStatement, CameraHardwareInfo cameraHardwareInfo) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.bindLong(1, cameraHardwareInfo.getUid());
                return;
            default:
                supportSQLiteStatement.bindLong(1, cameraHardwareInfo.getManufacturer());
                supportSQLiteStatement.bindString(2, cameraHardwareInfo.getName());
                supportSQLiteStatement.bindLong(3, cameraHardwareInfo.getModel());
                supportSQLiteStatement.bindString(4, this.dao.cameraHardwareInfoConverter.cameraHardwareParameterToString(cameraHardwareInfo.getParameters()));
                // uid fills both the SET value and the WHERE key; for uid 7, positions 5 and 6
                // both get 7, so the row keeps its key while the other four columns are rewritten.
                supportSQLiteStatement.bindLong(5, cameraHardwareInfo.getUid());
                supportSQLiteStatement.bindLong(6, cameraHardwareInfo.getUid());
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches forward the same call; bindInfo does the variant split.
        switch (this.variant) {
            case 0:
                bindInfo(supportSQLiteStatement, (CameraHardwareInfo) obj);
                return;
            default:
                bindInfo(supportSQLiteStatement, (CameraHardwareInfo) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `CameraHardwareInfo` WHERE `uid` = ?";
            default:
                return "UPDATE `CameraHardwareInfo` SET `manufacturer` = ?,`name` = ?,`model` = ?,`parameters` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }
}
