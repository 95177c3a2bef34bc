package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.airspace.database.RestrictDaoImpl2;
import biz.selrevio.pilot.bu.flight.airroute.model.Restrict;
import biz.selrevio.pilot.camera.model.CameraNameEntity;

/**
 * The app's Room deletion/update adapters, merged by R8 into one class (the shrunk build placed it
 * in this package) and told apart by a variant number given with the DAO that owns it. Only the
 * variants whose DAOs are in the build are written here: 1 is the update half of CameraNameDao's
 * upsert (the columns of the CameraNameEntity table in AppDatabaseOpenHelperDelegate, keyed by id);
 * 3 is the update half of RestrictDaoImpl2's upsert (the Restrict columns, keyed by uid).
 */
public final class MergedDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int variant;
    public final Object dao;

    public MergedDeletionOrUpdateAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 1:
                return "UPDATE `CameraNameEntity` SET `name` = ?,`identifier` = ?,`id` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE `Restrict` SET `uid` = ?,`areaId` = ?,`name` = ?,`type` = ?,`lat` = ?,`lng` = ?,`radius` = ?,`level` = ?,`country` = ?,`city` = ?,`color` = ?,`areas` = ?,`description` = ? WHERE `uid` = ?";
            default:
                throw new IllegalStateException("deletion/update adapter variant " + this.variant + " is not in the build");
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 1:
                CameraNameEntity cameraName = (CameraNameEntity) entity;
                statement.bindString(1, cameraName.getName());
                statement.bindString(2, cameraName.getIdentifier());
                statement.bindLong(3, cameraName.getId());
                statement.bindLong(4, cameraName.getId());
                return;
            case 3:
                Restrict restrict = (Restrict) entity;
                statement.bindLong(1, restrict.getUid());
                statement.bindLong(2, restrict.getAreaId());
                statement.bindString(3, restrict.getName());
                statement.bindLong(4, restrict.getType());
                statement.bindDouble(5, restrict.getLat());
                statement.bindDouble(6, restrict.getLng());
                statement.bindLong(7, restrict.getRadius());
                statement.bindLong(8, restrict.getLevel());
                statement.bindString(9, restrict.getCountry());
                statement.bindString(10, restrict.getCity());
                statement.bindString(11, restrict.getColor());
                statement.bindString(12, ((RestrictDaoImpl2) this.dao).restrictConverter.areaListToString(restrict.getAreas()));
                statement.bindString(13, restrict.getDescription());
                statement.bindLong(14, restrict.getUid());
                return;
            default:
                throw new IllegalStateException("deletion/update adapter variant " + this.variant + " is not in the build");
        }
    }
}
