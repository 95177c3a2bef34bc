package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence;

/**
 * Written for the rebuild (missing from the first commit): the `ElectronicFence` deletion (variant
 * 0) and update (variant 1, the update half of RestrictDaoImpl's upsert) adapters, keyed by id.
 * Columns and their order are those of the table in AppDatabaseOpenHelperDelegate; the fence is
 * stored through the DAO's FenceConverter, as DaoTask reads it back.
 */
public final class RestrictEntityAdapter extends EntityDeletionOrUpdateAdapter<ElectronicFence> {
    public final int variant;
    public final RestrictDaoImpl dao;

    public RestrictEntityAdapter(RestrictDaoImpl dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        if (this.variant == 0) {
            return "DELETE FROM `ElectronicFence` WHERE `id` = ?";
        }
        return "UPDATE `ElectronicFence` SET `id` = ?,`name` = ?,`fenceType` = ?,`fenceAction` = ?,`maxAlt` = ?,`minAlt` = ?,`fence` = ?,`createdTime` = ?,`updateTime` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ElectronicFence fence) {
        if (this.variant == 0) {
            statement.bindLong(1, fence.getId());
            return;
        }
        statement.bindLong(1, fence.getId());
        statement.bindString(2, fence.getName());
        statement.bindLong(3, fence.getFenceType());
        statement.bindLong(4, fence.getFenceAction());
        statement.bindLong(5, fence.getMaxAlt());
        statement.bindLong(6, fence.getMinAlt());
        statement.bindString(7, this.dao.fenceConverter.fromFence(fence.getFence()));
        statement.bindLong(8, fence.getCreatedTime());
        statement.bindLong(9, fence.getUpdateTime());
        statement.bindLong(10, fence.getId());
    }
}
