package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.camera.model.CameraNameEntity;

/**
 * The app's Room deletion/update adapters, merged by R8 into one class (the shrunk build placed it
 * in this package) and told apart by a variant number given with the DAO that owns it. Only the
 * variants whose DAOs are in the build are written here: 1 is the update half of CameraNameDao's
 * upsert (the columns of the CameraNameEntity table in AppDatabaseOpenHelperDelegate, keyed by id).
 */
public final class w_2 extends EntityDeletionOrUpdateAdapter {
    public final int variant;
    public final Object dao;

    public w_2(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 1:
                return "UPDATE `CameraNameEntity` SET `name` = ?,`identifier` = ?,`id` = ? WHERE `id` = ?";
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
            default:
                throw new IllegalStateException("deletion/update adapter variant " + this.variant + " is not in the build");
        }
    }
}
