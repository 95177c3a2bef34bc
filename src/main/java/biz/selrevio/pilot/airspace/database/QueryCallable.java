/*
 * Runs one Room SELECT and turns each result row into an entity: PlaneInfo for kind 0 and
 * ParameterRestrict for any other kind. PlaneDao.loadPlanes builds an instance with kind 0 and a
 * SELECT over planeinfo and hands it to CoroutinesRoom.execute, which invokes call. call goes to
 * queryAll, which opens a cursor, resolves column positions by name, fills a pre-sized list row by
 * row, and finally closes the cursor and releases the query. Because the query it was given is
 * released after the first run, an instance serves a single call.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.flightsetting.model.MapConverter;
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict;
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    // 0: read PlaneInfo rows, otherwise: read ParameterRestrict rows
    public final int kind;
    public final PlaneDao dao;
    /**
     * Owned by this callable from construction on; queryAll releases it back to Room's query pool,
     * so the caller must not release or reuse it.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(PlaneDao planeDao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = planeDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns a raw ArrayList whose element type depends on kind, so callers cast items to
     * PlaneInfo or ParameterRestrict to match. A query with no rows gives an empty list, not null.
     */
    public final ArrayList queryAll() {
        int kind = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        PlaneDao planeDao = this.dao;
        switch (kind) {
            case 0:
                // The cursor is opened on planeDao.database with no copy requested and no
                // cancellation signal.
                Cursor cursorQuery = DBUtil.query(planeDao.database, roomSQLiteQuery, false, null);
                try {
                    // Positions are looked up by name once, before the loop, so SELECT * may
                    // return columns in any order. A name the cursor lacks throws before any row
                    // is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pmc");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
                    // Presized to the cursor's row count so the list does not have to grow while
                    // it is filled.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and stops by returning false.
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new PlaneInfo(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed first and the query released second; both steps run
                    // even when a lookup or a row mapping throws.
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            // Kind 1 reads parameter limit rows. The default branch below maps them in exactly the
            // same way.
            case 1:
                RoomDatabase roomDatabase = planeDao.database;
                MapConverter mapConverter = planeDao.mapConverter;
                Cursor cursorQuery2 = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // The thirteen positions resolved here feed the ParameterRestrict constructor
                    // in the order it expects.
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "planInfoId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "default");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "description");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "increment");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "max");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "min");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "paramName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "values");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bitmask");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "type");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "unit");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "rebootRequired");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        // id and planInfoId are read as plain longs; planInfoId ties the row to
                        // the PlaneInfo id it was inserted under.
                        long id = cursorQuery2.getLong(columnIndexOrThrow5);
                        long planInfoId = cursorQuery2.getLong(columnIndexOrThrow6);
                        // Nullable numeric columns are tested with isNull first, so a NULL becomes
                        // null rather than 0.0f, while a stored 12.5 gives Float 12.5.
                        Float fValueOf4 = cursorQuery2.isNull(columnIndexOrThrow7) ? null : Float.valueOf(cursorQuery2.getFloat(columnIndexOrThrow7));
                        // description and paramName are read with getString directly, with no
                        // isNull test, matching how they are bound on insert.
                        String string = cursorQuery2.getString(columnIndexOrThrow8);
                        Float fValueOf5 = cursorQuery2.isNull(columnIndexOrThrow9) ? null : Float.valueOf(cursorQuery2.getFloat(columnIndexOrThrow9));
                        Float fValueOf6 = cursorQuery2.isNull(columnIndexOrThrow10) ? null : Float.valueOf(cursorQuery2.getFloat(columnIndexOrThrow10));
                        Float fValueOf = cursorQuery2.isNull(columnIndexOrThrow11) ? null : Float.valueOf(cursorQuery2.getFloat(columnIndexOrThrow11));
                        String string2 = cursorQuery2.getString(columnIndexOrThrow12);
                        // NULL map text is passed to toStringMap as null, and the converter
                        // decides what that turns into.
                        Map<String, String> stringMap = mapConverter.toStringMap(cursorQuery2.isNull(columnIndexOrThrow13) ? null : cursorQuery2.getString(columnIndexOrThrow13));
                        Map<String, String> stringMap2 = mapConverter.toStringMap(cursorQuery2.isNull(columnIndexOrThrow14) ? null : cursorQuery2.getString(columnIndexOrThrow14));
                        String string3 = cursorQuery2.isNull(columnIndexOrThrow15) ? null : cursorQuery2.getString(columnIndexOrThrow15);
                        String string4 = cursorQuery2.isNull(columnIndexOrThrow16) ? null : cursorQuery2.getString(columnIndexOrThrow16);
                        // rebootRequired is read as an int and turned into a Boolean when the row
                        // is built: 0 gives false, 1 or any other non-zero value gives true, and
                        // NULL gives null.
                        Integer numValueOf = cursorQuery2.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow17));
                        arrayList2.add(new ParameterRestrict(id, planInfoId, fValueOf4, string, fValueOf5, fValueOf6, fValueOf, string2, stringMap, stringMap2, string3, string4, numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    roomSQLiteQuery.release();
                }
            // Same mapping as kind 1, applied to every kind other than 0 and 1.
            default:
                RoomDatabase roomDatabase2 = planeDao.database;
                MapConverter mapConverter2 = planeDao.mapConverter;
                Cursor cursorQuery3 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "planInfoId");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "default");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "description");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "increment");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "max");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "min");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "paramName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "values");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "bitmask");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "type");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "unit");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "rebootRequired");
                    ArrayList arrayList3 = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        long id = cursorQuery3.getLong(columnIndexOrThrow18);
                        long planInfoId = cursorQuery3.getLong(columnIndexOrThrow19);
                        // As in kind 1, isNull keeps a NULL default, increment, max or min as null
                        // instead of 0.0f.
                        Float fValueOf7 = cursorQuery3.isNull(columnIndexOrThrow20) ? null : Float.valueOf(cursorQuery3.getFloat(columnIndexOrThrow20));
                        String string5 = cursorQuery3.getString(columnIndexOrThrow21);
                        Float fValueOf8 = cursorQuery3.isNull(columnIndexOrThrow22) ? null : Float.valueOf(cursorQuery3.getFloat(columnIndexOrThrow22));
                        Float fValueOf9 = cursorQuery3.isNull(columnIndexOrThrow23) ? null : Float.valueOf(cursorQuery3.getFloat(columnIndexOrThrow23));
                        Float fValueOf3 = cursorQuery3.isNull(columnIndexOrThrow24) ? null : Float.valueOf(cursorQuery3.getFloat(columnIndexOrThrow24));
                        String string6 = cursorQuery3.getString(columnIndexOrThrow25);
                        Map<String, String> stringMap3 = mapConverter2.toStringMap(cursorQuery3.isNull(columnIndexOrThrow26) ? null : cursorQuery3.getString(columnIndexOrThrow26));
                        Map<String, String> stringMap4 = mapConverter2.toStringMap(cursorQuery3.isNull(columnIndexOrThrow27) ? null : cursorQuery3.getString(columnIndexOrThrow27));
                        String string7 = cursorQuery3.isNull(columnIndexOrThrow28) ? null : cursorQuery3.getString(columnIndexOrThrow28);
                        String string8 = cursorQuery3.isNull(columnIndexOrThrow29) ? null : cursorQuery3.getString(columnIndexOrThrow29);
                        // Same int-to-Boolean step as kind 1: non-zero gives true, 0 gives false,
                        // NULL gives null.
                        Integer numValueOf2 = cursorQuery3.isNull(columnIndexOrThrow30) ? null : Integer.valueOf(cursorQuery3.getInt(columnIndexOrThrow30));
                        arrayList3.add(new ParameterRestrict(id, planInfoId, fValueOf7, string5, fValueOf8, fValueOf9, fValueOf3, string6, stringMap3, stringMap4, string7, string8, numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0)));
                    }
                    return arrayList3;
                } finally {
                    // Same close-then-release order as the branches above, so the pooled query is
                    // returned even on failure.
                    cursorQuery3.close();
                    roomSQLiteQuery.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each branch calls queryAll, which switches on kind itself.
        switch (this.kind) {
            case 0:
                return queryAll();
            case 1:
                return queryAll();
            default:
                return queryAll();
        }
    }
}
