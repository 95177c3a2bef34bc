/*
 * Insertion adapter for CameraNameEntity that writes name, identifier and id. The variant only
 * picks the SQL text, since both branches of bind do the same binding.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.camera.model.CameraNameEntity;

public final class CameraNameEntityInsertAdapter extends EntityInsertionAdapter {
    public final int variant;

    public CameraNameEntityInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise: an
                // id of 0 becomes NULL and an id of 7 stays 7, so an unset id of 0 is never
                // written as a literal 0.
                return "INSERT OR ABORT INTO `CameraNameEntity` (`name`,`identifier`,`id`) VALUES (?,?,nullif(?, 0))";
            default:
                // SQLite's default conflict action for a plain INSERT is ABORT, so this variant
                // behaves like variant 0 when a conflict occurs.
                return "INSERT INTO `CameraNameEntity` (`name`,`identifier`,`id`) VALUES (?,?,nullif(?, 0))";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                bindEntity(statement, (CameraNameEntity) entity);
                return;
            default:
                bindEntity(statement, (CameraNameEntity) entity);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, CameraNameEntity entity) {
        switch (this.variant) {
            case 0:
                // Indexes 1 to 3 must follow the column order given in createQuery.
                statement.bindString(1, entity.getName());
                statement.bindString(2, entity.getIdentifier());
                statement.bindLong(3, entity.getId());
                return;
            default:
                statement.bindString(1, entity.getName());
                statement.bindString(2, entity.getIdentifier());
                statement.bindLong(3, entity.getId());
                return;
        }
    }
}
