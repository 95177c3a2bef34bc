package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;

/**
 * Written for the rebuild (missing from the first commit): Room's implementation of the DAO that
 * AppDatabase_Impl builds for `pending_rid_report` (handed to FlightStatusSource). Its queries are
 * not in the first commit and no caller in the build uses one, so it keeps only its database.
 */
public final class MissionDaoHolder {
    public final RoomDatabase database;

    public MissionDaoHolder(RoomDatabase database) {
        this.database = database;
    }
}
