/*
 * Binds a Restrict entity into Room's prepared INSERT for the `Restrict` table. createQuery
 * supplies the SQL text with thirteen placeholders. bindValues fills them in the same column
 * order, turning the area list into text through the DAO's converter. Both kinds bind identically
 * and differ only in the SQL verb. Because SQLite's default conflict policy is ABORT, both forms
 * fail the statement on a key conflict in the same way.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.airroute.model.Restrict;

public final class RestrictInsertAdapter extends EntityInsertionAdapter {

    // 0 inserts with OR ABORT, any other value with a plain INSERT.
    public final int kind;
    /**
     * The adapter reaches this DAO only for its restrictConverter, which turns the area list into
     * a storable string.
     */
    public final RestrictDaoImpl2 dao;

    public RestrictInsertAdapter(RestrictDaoImpl2 restrictDaoImpl2, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = restrictDaoImpl2;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                bindValues(statement, (Restrict) entity);
                break;
            default:
                bindValues(statement, (Restrict) entity);
                break;
        }
    }

    /**
     * Index n here must equal the nth column named in createQuery. Adding, removing or reordering
     * a column means changing both places together.
     */
    public final void bindValues(SupportSQLiteStatement statement, Restrict entity) {
        switch (this.kind) {
            case 0:
                // The uid passes through nullif(?, 0) in the SQL. A uid of 0 is inserted as NULL,
                // while a uid of 5 is inserted as 5.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getAreaId());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.getType());
                statement.bindDouble(5, entity.getLat());
                statement.bindDouble(6, entity.getLng());
                statement.bindLong(7, entity.getRadius());
                statement.bindLong(8, entity.getLevel());
                statement.bindString(9, entity.getCountry());
                statement.bindString(10, entity.getCity());
                statement.bindString(11, entity.getColor());
                // The area list is stored as a single text column. RestrictQueryCallable turns it
                // back into a list with stringToAreaList.
                statement.bindString(12, this.dao.restrictConverter.areaListToString(entity.getAreas()));
                statement.bindString(13, entity.getDescription());
                break;
            default:
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getAreaId());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.getType());
                statement.bindDouble(5, entity.getLat());
                statement.bindDouble(6, entity.getLng());
                statement.bindLong(7, entity.getRadius());
                statement.bindLong(8, entity.getLevel());
                statement.bindString(9, entity.getCountry());
                statement.bindString(10, entity.getCity());
                statement.bindString(11, entity.getColor());
                statement.bindString(12, this.dao.restrictConverter.areaListToString(entity.getAreas()));
                statement.bindString(13, entity.getDescription());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The values list mirrors the thirteen columns. Only the first placeholder is
                // wrapped in nullif, so a zero is stored as NULL only for uid.
                return "INSERT OR ABORT INTO `Restrict` (`uid`,`areaId`,`name`,`type`,`lat`,`lng`,`radius`,`level`,`country`,`city`,`color`,`areas`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `Restrict` (`uid`,`areaId`,`name`,`type`,`lat`,`lng`,`radius`,`level`,`country`,`city`,`color`,`areas`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
