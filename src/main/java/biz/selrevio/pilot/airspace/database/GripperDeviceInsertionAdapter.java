/*
 * Gives Room the INSERT SQL for GripperDeviceEntity and binds an entity's five fields to it.
 * Variant 0 serves as a plain inserter and variant 1 as the insert side of GripperDeviceDao's
 * upsert. Both variants bind the same values in the same order, so only the SQL text differs.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity;

public final class GripperDeviceInsertionAdapter extends EntityInsertionAdapter {
    // 0: plain insert statement, otherwise the insert half of an upsert
    public final int variant;

    public GripperDeviceInsertionAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Positions 1 to 5 follow the column list in createQuery: uid, name, systemId, componentId,
     * hookCount.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, GripperDeviceEntity gripperDeviceEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.bindLong(1, gripperDeviceEntity.uid);
                supportSQLiteStatement.bindString(2, gripperDeviceEntity.name);
                supportSQLiteStatement.bindLong(3, gripperDeviceEntity.systemId);
                supportSQLiteStatement.bindLong(4, gripperDeviceEntity.componentId);
                supportSQLiteStatement.bindLong(5, gripperDeviceEntity.hookCount);
                return;
            default:
                supportSQLiteStatement.bindLong(1, gripperDeviceEntity.uid);
                supportSQLiteStatement.bindString(2, gripperDeviceEntity.name);
                supportSQLiteStatement.bindLong(3, gripperDeviceEntity.systemId);
                supportSQLiteStatement.bindLong(4, gripperDeviceEntity.componentId);
                supportSQLiteStatement.bindLong(5, gripperDeviceEntity.hookCount);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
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
                // nullif turns a bound uid of 0 into NULL, so an entity with uid 0 lets SQLite
                // assign the key when uid is an INTEGER PRIMARY KEY, while uid 5 is stored as 5;
                // OR ABORT stops the statement on a constraint clash.
                return "INSERT OR ABORT INTO `GripperDeviceEntity` (`uid`,`name`,`systemId`,`componentId`,`hookCount`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                // Without a conflict clause SQLite applies the table's own policy, ABORT unless
                // declared otherwise, so a clash surfaces as an exception that the upsert can
                // answer with its update.
                return "INSERT INTO `GripperDeviceEntity` (`uid`,`name`,`systemId`,`componentId`,`hookCount`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}
