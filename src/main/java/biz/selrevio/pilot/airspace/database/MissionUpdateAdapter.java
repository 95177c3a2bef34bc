/*
 * Serves both the delete and the update of a Mission2 row in mission2, keyed by uid. The variant
 * decides which statement createQuery returns and how many placeholders bindValues fills. Updates
 * use the MissionDao converter to store config and route as strings, the same encoding the insert
 * adapter uses.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2;

public final class MissionUpdateAdapter extends EntityDeletionOrUpdateAdapter<Mission2> {
    // 0 deletes the mission, anything else updates it
    public final int variant;
    public final MissionDao dao;

    public MissionUpdateAdapter(MissionDao missionDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = missionDao;
    }

    public void bindValues(SupportSQLiteStatement supportSqliteStatement, Mission2 mission2) {
        // The delete has one placeholder, so only the uid is bound and the method returns before
        // the other fields are read or converted.
        if (this.variant == 0) {
            supportSqliteStatement.bindLong(1, mission2.getUid());
            return;
        }
        supportSqliteStatement.bindLong(1, mission2.getUid());
        if (mission2.getId() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindLong(2, mission2.getId().longValue());
        }
        supportSqliteStatement.bindString(3, mission2.getName());
        supportSqliteStatement.bindString(4, this.dao.convert.fromMissionConfig(mission2.getConfig()));
        supportSqliteStatement.bindString(5, this.dao.convert.fromRoute(mission2.getRoute()));
        supportSqliteStatement.bindLong(6, mission2.getFavorite() ? 1L : 0L);
        supportSqliteStatement.bindLong(7, mission2.getCreateTime());
        supportSqliteStatement.bindLong(8, mission2.getUpdateTime());
        // Parameter 9 is the WHERE key and is bound from the same uid as parameter 1, so the row
        // keeps its uid. A mission whose uid matches no row updates nothing.
        supportSqliteStatement.bindLong(9, mission2.getUid());
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `mission2` WHERE `uid` = ?";
            default:
                // With no conflict clause this update resolves constraint conflicts with SQLite's
                // default ABORT.
                return "UPDATE `mission2` SET `uid` = ?,`id` = ?,`name` = ?,`config` = ?,`route` = ?,`favorite` = ?,`createTime` = ?,`updateTime` = ? WHERE `uid` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSqliteStatement, Mission2 mission2) {
        bindValues(supportSqliteStatement, mission2);
    }
}
