/*
 * Builds INSERT statements for Mission2 rows in the mission2 table and binds one mission's eight
 * fields. config and route are turned into strings through the converter held by MissionDao. The
 * variant picks the conflict clause. bind delegates to bindValues, so the placeholder order
 * matches the column list in createQuery.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2;

public final class MissionInsertionAdapter extends EntityInsertionAdapter<Mission2> {
    // Conflict handling of the statement: 0 aborts, 1 replaces, 3 ignores, anything else plain insert
    public final int variant;
    public final MissionDao dao;

    public MissionInsertionAdapter(MissionDao missionDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = missionDao;
    }

    public void bindValues(SupportSQLiteStatement supportSqliteStatement, Mission2 mission2) {
        // The uid passes through nullif(?, 0) in the SQL, so a uid of 0 is stored as NULL and any
        // other uid is stored as given.
        supportSqliteStatement.bindLong(1, mission2.getUid());
        // A null server id is bound as SQL NULL, because calling longValue on it would throw.
        if (mission2.getId() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindLong(2, mission2.getId().longValue());
        }
        supportSqliteStatement.bindString(3, mission2.getName());
        supportSqliteStatement.bindString(4, this.dao.convert.fromMissionConfig(mission2.getConfig()));
        supportSqliteStatement.bindString(5, this.dao.convert.fromRoute(mission2.getRoute()));
        // The favorite boolean is stored as 1 or 0.
        supportSqliteStatement.bindLong(6, mission2.getFavorite() ? 1L : 0L);
        supportSqliteStatement.bindLong(7, mission2.getCreateTime());
        supportSqliteStatement.bindLong(8, mission2.getUpdateTime());
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR ABORT INTO `mission2` (`uid`,`id`,`name`,`config`,`route`,`favorite`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // REPLACE deletes any row that conflicts on a unique key and then inserts the new
                // one.
                return "INSERT OR REPLACE INTO `mission2` (`uid`,`id`,`name`,`config`,`route`,`favorite`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 3:
                // AirRouteCacheDao.insertIfNotExists: a mission whose server id is stored is skipped.
                return "INSERT OR IGNORE INTO `mission2` (`uid`,`id`,`name`,`config`,`route`,`favorite`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                // With no conflict clause SQLite falls back to ABORT, the same as variant 0.
                return "INSERT INTO `mission2` (`uid`,`id`,`name`,`config`,`route`,`favorite`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSqliteStatement, Mission2 mission2) {
        bindValues(supportSqliteStatement, mission2);
    }
}
