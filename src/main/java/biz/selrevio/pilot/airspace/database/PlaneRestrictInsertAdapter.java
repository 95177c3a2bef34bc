/*
 * Room insertion adapter that writes either a plane row or one of its parameter limit rows with
 * INSERT OR IGNORE. PlaneDao creates one instance per kind. createQuery gives the SQL text, and
 * bind copies entity fields into its placeholders. Java nulls become SQL NULL, and Maps become
 * strings through the owning PlaneDao's mapConverter.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict;
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo;

public final class PlaneRestrictInsertAdapter extends EntityInsertionAdapter {
    // 0: inserts PlaneInfo, otherwise: inserts ParameterRestrict
    public final int kind;
    /**
     * Used only to reach mapConverter, so map columns are written with the same converter that
     * QueryCallable uses to read them back.
     */
    public final PlaneDao dao;

    public PlaneRestrictInsertAdapter(PlaneDao planeDao, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = planeDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        switch (this.kind) {
            case 0:
                PlaneInfo entity = (PlaneInfo) o;
                // Positions match the column order in createQuery. An id of 0, as
                // PlaneDao.insertFlightParam sets it, is turned into NULL by nullif in the SQL.
                supportSQLiteStatement.bindLong(1, entity.getId());
                supportSQLiteStatement.bindString(2, entity.getName());
                supportSQLiteStatement.bindString(3, entity.getPmc());
                supportSQLiteStatement.bindString(4, entity.getVersion());
                break;
            default:
                ParameterRestrict entity2 = (ParameterRestrict) o;
                supportSQLiteStatement.bindLong(1, entity2.getId());
                // planInfoId is bound as given; it links this limit row to the plane row id it
                // belongs to.
                supportSQLiteStatement.bindLong(2, entity2.getPlanInfoId());
                if (entity2.getDefault() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    // The Float is widened to double for binding, so 0.1f is stored as
                    // 0.10000000149011612, which getFloat reads back as 0.1f.
                    supportSQLiteStatement.bindDouble(3, entity2.getDefault().floatValue());
                }
                // description and paramName go to bindString with no null test, unlike the
                // optional columns around them that switch to bindNull.
                supportSQLiteStatement.bindString(4, entity2.getDescription());
                if (entity2.getIncrement() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, entity2.getIncrement().floatValue());
                }
                if (entity2.getMax() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, entity2.getMax().floatValue());
                }
                if (entity2.getMin() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, entity2.getMin().floatValue());
                }
                supportSQLiteStatement.bindString(8, entity2.getParamName());
                // The converter's result is checked because it may be null, in which case the
                // column gets NULL rather than a string.
                String strFromStringMap = this.dao.mapConverter.fromStringMap(entity2.getValues());
                if (strFromStringMap == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, strFromStringMap);
                }
                String strFromStringMap2 = this.dao.mapConverter.fromStringMap(entity2.getBitmask());
                if (strFromStringMap2 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, strFromStringMap2);
                }
                if (entity2.getType() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, entity2.getType());
                }
                if (entity2.getUnit() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, entity2.getUnit());
                }
                Boolean rebootRequired = entity2.getRebootRequired();
                // The Boolean is stored as an integer: true gives 1, false gives 0 and null gives
                // NULL. QueryCallable maps any non-zero value back to true.
                Integer numValueOf = rebootRequired != null ? Integer.valueOf(rebootRequired.booleanValue() ? 1 : 0) : null;
                if (numValueOf == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, numValueOf.intValue());
                }
                break;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE makes SQLite skip a row that breaks a constraint without raising an
                // error, so a conflicting insert leaves the stored row as it was.
                return "INSERT OR IGNORE INTO `PlaneInfo` (`id`,`name`,`pmc`,`version`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `ParameterRestrict` (`id`,`planInfoId`,`default`,`description`,`increment`,`max`,`min`,`paramName`,`values`,`bitmask`,`type`,`unit`,`rebootRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
