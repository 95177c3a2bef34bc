package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import rid.report.PendingRidReport;

/**
 * Written for the rebuild (missing from the first commit): Room's implementation of the DAO that
 * AppDatabase_Impl builds for `pending_rid_report` (handed to FlightStatusSource). Its statements
 * went with the DAO methods R8 dropped; the ones FlightDbSync.addPendingRidReport runs through the
 * first commit's callables are written here from the table's columns in AppDatabaseOpenHelperDelegate:
 * the insert and update of a report (WriteTransactionTask) and the trim that deletes the given number
 * of oldest reports (DeleteCameraSettingByIdCallable).
 */
public final class MissionDaoHolder {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PendingRidReport> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<PendingRidReport> updateAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public MissionDaoHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PendingRidReport>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `pending_rid_report` (`id`,`orderId`,`uasModel`,`height`,`uavIdentifyBytesBase64`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PendingRidReport entity) {
                bindReport(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PendingRidReport>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `pending_rid_report` SET `id` = ?,`orderId` = ?,`uasModel` = ?,`height` = ?,`uavIdentifyBytesBase64` = ?,`createdAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PendingRidReport entity) {
                bindReport(statement, entity);
                statement.bindLong(7, entity.getId());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM pending_rid_report WHERE id IN (SELECT id FROM pending_rid_report ORDER BY createdAt ASC, id ASC LIMIT ?)";
            }
        };
    }

    static void bindReport(SupportSQLiteStatement statement, PendingRidReport entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getOrderId());
        statement.bindString(3, entity.getUasModel());
        statement.bindLong(4, entity.getHeight());
        statement.bindString(5, entity.getUavIdentifyBytesBase64());
        statement.bindLong(6, entity.getCreatedAt());
    }
}
