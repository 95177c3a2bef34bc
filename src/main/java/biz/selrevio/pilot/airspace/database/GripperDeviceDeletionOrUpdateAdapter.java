/*
 * Gives Room the delete and update SQL for GripperDeviceEntity rows and binds one entity's fields
 * to them, with the variant picking the statement.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity;

public final class GripperDeviceDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete statement, otherwise update statement
    public final int variant;

    public GripperDeviceDeletionOrUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Placeholder order follows createQuery: the delete binds only uid; the update binds uid,
     * name, systemId, componentId and hookCount, then uid again for the WHERE clause.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, GripperDeviceEntity gripperDeviceEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.bindLong(1, gripperDeviceEntity.uid);
                return;
            default:
                supportSQLiteStatement.bindLong(1, gripperDeviceEntity.uid);
                supportSQLiteStatement.bindString(2, gripperDeviceEntity.name);
                supportSQLiteStatement.bindLong(3, gripperDeviceEntity.systemId);
                supportSQLiteStatement.bindLong(4, gripperDeviceEntity.componentId);
                supportSQLiteStatement.bindLong(5, gripperDeviceEntity.hookCount);
                // With uid 3, positions 1 and 6 both get 3, so the update rewrites the row in
                // place and its key stays the same.
                supportSQLiteStatement.bindLong(6, gripperDeviceEntity.uid);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches call bindEntity, which does the variant split.
        switch (this.variant) {
            case 0:
                bindEntity(supportSQLiteStatement, (GripperDeviceEntity) obj);
                return;
            default:
                bindEntity(supportSQLiteStatement, (GripperDeviceEntity) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `GripperDeviceEntity` WHERE `uid` = ?";
            default:
                return "UPDATE `GripperDeviceEntity` SET `uid` = ?,`name` = ?,`systemId` = ?,`componentId` = ?,`hookCount` = ? WHERE `uid` = ?";
        }
    }
}
