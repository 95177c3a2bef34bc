package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.airspace.database.CameraHardwareInfoDaoImpl;
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo;

/**
 * The app's Room insertion adapters, merged by R8 into one class (the shrunk build placed it in this
 * package) and told apart by a variant number given with the DAO that owns it. Only the variants
 * whose DAOs are in the build are written here: 8 is the insert half of CameraHardwareInfoDaoImpl's
 * upsert (the columns of the CameraHardwareInfo table in AppDatabaseOpenHelperDelegate).
 */
public final class b_2 extends EntityInsertionAdapter {
    public final int variant;
    public final Object dao;

    public b_2(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 8:
                return "INSERT INTO `CameraHardwareInfo` (`manufacturer`,`name`,`model`,`parameters`,`uid`) VALUES (?,?,?,?,nullif(?, 0))";
            default:
                throw new IllegalStateException("insertion adapter variant " + this.variant + " is not in the build");
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 8:
                CameraHardwareInfo info = (CameraHardwareInfo) entity;
                statement.bindLong(1, info.getManufacturer());
                statement.bindString(2, info.getName());
                statement.bindLong(3, info.getModel());
                statement.bindString(4, ((CameraHardwareInfoDaoImpl) this.dao).cameraHardwareInfoConverter.cameraHardwareParameterToString(info.getParameters()));
                statement.bindLong(5, info.getUid());
                return;
            default:
                throw new IllegalStateException("insertion adapter variant " + this.variant + " is not in the build");
        }
    }
}
