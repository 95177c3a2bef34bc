/*
 * Runs one Room database operation chosen by an integer kind, so that many DAO calls can be handed
 * to whatever runs a Callable. The constructor fixes three values: the operation number, the DAO
 * object it acts on and that operation's input. call() sends each kind to one of five helpers:
 * transactional writes, insert-and-return-id, a parameterised delete, a single-row read or list
 * reads. Each helper casts the target and argument to the types its kind expects, so a kind paired
 * with the wrong objects fails with a ClassCastException. For some read kinds the query statement
 * is released in finalize rather than in the read itself.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.camera.model.CameraSettingEntity;
import biz.selrevio.pilot.camera.model.CameraStreamWithPushSettings;
import biz.selrevio.pilot.camera.model.StreamPushSettingEntity;
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2;
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo;
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence;
import biz.selrevio.pilot.bu.flight.airroute.model.Fence;
import biz.selrevio.pilot.bu.flight.airroute.model.Mission;
import biz.selrevio.pilot.bu.flight.airroute.model.MissionConvert;
import biz.selrevio.pilot.bu.flight.airroute.model.MissionWayPoint;
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictVersion;
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity;
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict;
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo;
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The raw Callable returns a different type per kind: kotlin.Unit for writes, Long for row-id
 * inserts, Integer for the delete count, a RestrictVersion or null for the single-row read, and an
 * ArrayList for list reads. Callers must cast the result to match the kind they built.
 */
public final class DaoTask implements Callable {
    /**
     * Operation selector read by call(), finalize() and each helper's switch. Values 0 to 22 are
     * named in call(), and any other value falls through to queryAll()'s default branch.
     */
    public final int kind;
    /**
     * DAO instance the operation runs on. Each branch casts it to a different DAO class and reads
     * its database and adapter fields.
     */
    public final Object target;
    /**
     * Input for the operation. Depending on kind it is a single entity, an entity array, a List, a
     * bound RoomSQLiteQuery or a String bound into a delete.
     */
    public final Object argument;


    /**
     * The parameter order (target, kind, argument) differs from the field order, so positional
     * calls must pass the DAO first and the kind second.
     */
    public DaoTask(final Object target, final int kind, final Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        // Maps kinds to helpers. Kinds 0, 1, 3–7, 13, 14, 16, 17, 19 and 21 go to
        // runInTransaction. Kinds 10 and 12 go to insertForId, 18 to the delete and 20 to the
        // single-row read. Kinds 2, 8, 9, 11, 15, 22 and any unlisted kind go to queryAll.
        switch (kind) {
            case 0:
                return runInTransaction();
            case  1:
                return runInTransaction();
            case 2:
                return queryAll();
            case 3:
                return runInTransaction();
            case 4:
                return runInTransaction();
            case 5:
                return runInTransaction();
            case 6:
                return runInTransaction();
            case 7:
                return runInTransaction();
            case 8:
                return queryAll();
            case 9:
                return queryAll();
            case 10:
                return insertForId();
            case 11:
                return queryAll();
            case 12:
                return insertForId();
            case 13:
                return runInTransaction();
            case 14:
                return runInTransaction();
            case 15:
                return queryAll();
            case 16:
                return runInTransaction();
            case 17:
                return runInTransaction();
            case 18:
                // Kind 18 is the only kind that returns an affected-row count instead of Unit or a
                // row id.
                return restrictDaoImpl2Clear();

            case 19:
                return runInTransaction();

            case 20:
                // Kind 20 returns one RestrictVersion, or null when the query matches no row.
                return paramDaoGetRestrictVersion();

            case 21:
                return runInTransaction();
            case 22:
                return queryAll();
            // Kind 22 and every value not listed above reach queryAll's default branch, which
            // loads camera settings together with their push-setting lists.
            default:
                return queryAll();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only the query kinds whose read path closes the cursor without releasing the statement
        // are handled here. For them the RoomSQLiteQuery in argument is released when the task is
        // finalized.
        switch (kind) {
            // Kinds 22, 15, 11 and 8 match the queryAll branches that close their cursor but never
            // call release on the statement.
            case 22:
                ((RoomSQLiteQuery) argument).release();
                break;
            case 15:
                ((RoomSQLiteQuery) argument).release();
                break;
            case 11:
                ((RoomSQLiteQuery) argument).release();
                break;
            case 8:
                ((RoomSQLiteQuery) argument).release();
                break;
            default:
                // All other kinds either hold no query or already released it inside call(), so
                // only the superclass finalizer runs.
                super.finalize();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public kotlin.Unit runInTransaction() {
        switch (kind) {
            case 0: {
                RoomDatabase _db = ((MissionDao) target).database;
                // The database reference is read once before the try so that the finally block
                // ends the same transaction this line began.
                _db.beginTransaction();
                try {
                    ((MissionDao) target).updateAdapter.handle((Mission2) argument);
                    ((MissionDao) target).database.setTransactionSuccessful();
                } finally {
                    // Ending in finally keeps begin and end paired on every path; a missed end
                    // would leave the transaction open on this connection.
                    _db.endTransaction();
                }
                // Unit is returned so writes fit the single Object return of call().
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1 upserts an array of Mission2 in one transaction, so either all elements are
            // written or none are.
            case 1: {
                RoomDatabase _db = ((MissionDao) target).database;
                _db.beginTransaction();
                try {
                    ((MissionDao) target).upsertionAdapter.upsert((Mission2[]) argument);
                    ((MissionDao) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 3 takes a List rather than an array and upserts it through the camera-device
            // DAO.
            case 3: {
                RoomDatabase _db = ((CameraDeviceDao) target).database;
                _db.beginTransaction();
                try {
                    ((CameraDeviceDao) target).upsertAdapter.upsert((List) argument);
                    ((CameraDeviceDao) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 4, 5 and 6 all use CameraHardwareInfoDaoImpl. Kind 4 upserts a List, kind 5
            // inserts a single CameraHardwareInfo through insertAdapter, and kind 6 upserts an
            // array.
            case 4: {
                RoomDatabase _db = ((CameraHardwareInfoDaoImpl) target).database;
                _db.beginTransaction();
                try {
                    ((CameraHardwareInfoDaoImpl) target).upsertionAdapter.upsert((List) argument);
                    ((CameraHardwareInfoDaoImpl) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                RoomDatabase _db = ((CameraHardwareInfoDaoImpl) target).database;
                _db.beginTransaction();
                try {
                    ((CameraHardwareInfoDaoImpl) target).insertAdapter.handle((biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo) argument);
                    ((CameraHardwareInfoDaoImpl) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                RoomDatabase _db = ((CameraHardwareInfoDaoImpl) target).database;
                _db.beginTransaction();
                try {
                    ((CameraHardwareInfoDaoImpl) target).upsertionAdapter.upsert((biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo[]) argument);
                    ((CameraHardwareInfoDaoImpl) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 7 upserts a List of camera-name rows.
            case 7: {
                RoomDatabase _db = ((CameraNameDao) target).database;
                _db.beginTransaction();
                try {
                    ((CameraNameDao) target).upsertionAdapter.upsert((List) argument);
                    ((CameraNameDao) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 13 inserts one ParameterRestrict through the plane DAO's restrict adapter and
            // discards any row id.
            case 13: {
                RoomDatabase _db = ((PlaneDao) target).database;
                _db.beginTransaction();
                try {
                    ((PlaneDao) target).restrictInsertAdapter.insert((ParameterRestrict) argument);
                    ((PlaneDao) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 14 upserts an array of GripperDeviceEntity.
            case 14: {
                RoomDatabase _db = ((GripperDeviceDao) target).database;
                _db.beginTransaction();
                try {
                    ((GripperDeviceDao) target).upsertAdapter.upsert((biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity[]) argument);
                    ((GripperDeviceDao) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 16 inserts a List through CameraSettingDaoImpl; unlike the upsert branches, it
            // uses a plain insert adapter.
            case 16: {
                RoomDatabase _db = ((CameraSettingDaoImpl) target).database;
                _db.beginTransaction();
                try {
                    ((CameraSettingDaoImpl) target).insertAdapter.insert((List) argument);
                    ((CameraSettingDaoImpl) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 17 inserts a List of restriction rows through RestrictDaoImpl2.
            case 17: {
                RoomDatabase _db = ((RestrictDaoImpl2) target).database;
                _db.beginTransaction();
                try {
                    ((RestrictDaoImpl2) target).insertionAdapter.insert((List) argument);
                    ((RestrictDaoImpl2) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 19 stores a single RestrictVersion.
            case 19: {
                RoomDatabase _db = ((ParamDaoImpl) target).database;
                _db.beginTransaction();
                try {
                    ((ParamDaoImpl) target).insertionAdapter.insert((RestrictVersion) argument);
                    ((ParamDaoImpl) target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // From call() only kind 21 reaches this branch, which upserts one
            // StreamPushSettingEntity. A direct call with any other unlisted kind would also land
            // here and fail on the casts if the objects differ.
            default: {
                RoomDatabase _db = ((StreamPushSettingsLoader)target).database;
                _db.beginTransaction();
                try {
                    ((StreamPushSettingsLoader)target).upsertAdapter.upsert((StreamPushSettingEntity) argument);
                    ((StreamPushSettingsLoader)target).database.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Integer restrictDaoImpl2Clear() {
        // The statement comes from the adapter's shared pool, so it must go back through release.
        // The outer finally does this even when execution or the transaction fails.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = ((RestrictDaoImpl2) target).deletionAdapter.acquire();
        int _argIndex = 1;
        // Binding happens before any transaction opens. The string fills placeholder 1 of the
        // adapter's SQL, which is the only parameter bound here.
        _stmt.bindString(_argIndex, (String) argument);
        // The outer try guards only the release; the inner try pairs the transaction's begin and
        // end.
        try {
            ((RestrictDaoImpl2) target).database.beginTransaction();
            try {
                // executeUpdateDelete returns the affected-row count, boxed to Integer. For
                // example, if three rows match the bound string, the result is 3, and 0 means
                // nothing matched.
                final Integer _result = _stmt.executeUpdateDelete();
                ((RestrictDaoImpl2) target).database.setTransactionSuccessful();
                return _result;
            } finally {
                ((RestrictDaoImpl2) target).database.endTransaction();
            }
        } finally {
            ((RestrictDaoImpl2) target).deletionAdapter.release(_stmt);
        }
    }

    @SuppressWarnings("unchecked")
    public Long insertForId() {
        switch (kind) {
            case 10: {
                RoomDatabase _db = ((FlightParamConverter) target).database;
                _db.beginTransaction();
                try {
                    // Kind 10 inserts one OsdInfoSetting. The id is taken before
                    // setTransactionSuccessful, but the row only becomes durable when
                    // endTransaction commits.
                    final Long _result = ((FlightParamConverter) target).insertionAdapter.insertAndReturnId((
                            biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting) argument);
                    ((FlightParamConverter) target).database.setTransactionSuccessful();
                    return _result;
                } finally {
                    _db.endTransaction();
                }
            }
            // From call() only kind 12 reaches this branch, which inserts a PlaneInfo through the
            // plane DAO's insert adapter.
            default: {
                RoomDatabase _db = ((PlaneDao) target).database;
                _db.beginTransaction();
                try {
                    final Long _result = ((PlaneDao) target).planeInsertAdapter.insertAndReturnId((
                            PlaneInfo) argument);
                    ((PlaneDao) target).database.setTransactionSuccessful();
                    return _result;
                } finally {
                    _db.endTransaction();
                }}
        }

    }


    @SuppressWarnings("unchecked")
    private RestrictVersion paramDaoGetRestrictVersion() {
        final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
        // The false flag passed to DBUtil.query requests no cursor copy, and the null leaves the
        // query without a cancellation signal.
        Cursor _cursor = DBUtil.query(((ParamDaoImpl) target).database, _statement, false, null);
        try {
            // All four column lookups throw if the query's result set lacks that column name,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final RestrictVersion _result;
            // Only the first row is mapped, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result = new RestrictVersion(_tmpId, _tmpCountry, _tmpVersion, _tmpUpdateTime);
            } else {
                // An empty result yields null rather than an exception, so callers must handle a
                // missing version.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen on success,
            // on an empty result and on a thrown lookup error.
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList queryAll() {
        switch (kind) {
            // Kind 2 maps each row to a Mission. Three of its text columns pass through the DAO's
            // missionConverter, and the statement is released here once the cursor closes.
            case 2: {
                final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
                final Cursor _cursor = DBUtil.query((RoomDatabase) ((MissionDao2) target).database, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfHomeLat = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLat");
                    final int _cursorIndexOfHomeLng = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLng");
                    final int _cursorIndexOfHomeAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "homeAlt");
                    final int _cursorIndexOfTakeOffSecurityHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "takeOffSecurityHeight");
                    final int _cursorIndexOfTakeOffSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "takeOffSpeed");
                    final int _cursorIndexOfGlobalTransitionalSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "globalTransitionalSpeed");
                    final int _cursorIndexOfGlobalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "globalHeight");
                    final int _cursorIndexOfHeightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMode");
                    final int _cursorIndexOfFinishAction = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAction");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
                    final int _cursorIndexOfPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon");
                    final int _cursorIndexOfSurveyCameraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyCameraInfo");
                    final int _cursorIndexOfOverLap = CursorUtil.getColumnIndexOrThrow(_cursor, "overLap");
                    final int _cursorIndexOfSideLap = CursorUtil.getColumnIndexOrThrow(_cursor, "sideLap");
                    final int _cursorIndexOfSurveyMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyMargin");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    // The list is presized to the cursor's row count, so adding every row never
                    // grows the backing array.
                    final ArrayList<Mission> _result = new ArrayList<Mission>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        // SQLite has no boolean type, so any nonzero integer is read as true. For
                        // example, a stored 0 gives false, while 1 or 2 gives true.
                        _tmpFavorite = _tmp != 0;
                        final float _tmpDistance;
                        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                        final int _tmpHomeLat;
                        _tmpHomeLat = _cursor.getInt(_cursorIndexOfHomeLat);
                        final int _tmpHomeLng;
                        _tmpHomeLng = _cursor.getInt(_cursorIndexOfHomeLng);
                        final float _tmpHomeAlt;
                        _tmpHomeAlt = _cursor.getFloat(_cursorIndexOfHomeAlt);
                        final float _tmpTakeOffSecurityHeight;
                        _tmpTakeOffSecurityHeight = _cursor.getFloat(_cursorIndexOfTakeOffSecurityHeight);
                        final float _tmpTakeOffSpeed;
                        _tmpTakeOffSpeed = _cursor.getFloat(_cursorIndexOfTakeOffSpeed);
                        final float _tmpGlobalTransitionalSpeed;
                        _tmpGlobalTransitionalSpeed = _cursor.getFloat(_cursorIndexOfGlobalTransitionalSpeed);
                        final float _tmpGlobalHeight;
                        _tmpGlobalHeight = _cursor.getFloat(_cursorIndexOfGlobalHeight);
                        final int _tmpHeightMode;
                        _tmpHeightMode = _cursor.getInt(_cursorIndexOfHeightMode);
                        final int _tmpFinishAction;
                        _tmpFinishAction = _cursor.getInt(_cursorIndexOfFinishAction);
                        final String _tmpItems;
                        _tmpItems = _cursor.getString(_cursorIndexOfItems);
                        final List<MissionWayPoint> _tmpItems_1;
                        // The items column holds text that the converter turns into the waypoint
                        // list. The same converter instance decodes the polygon and camera info
                        // below.
                        _tmpItems_1 = ((MissionConvert) ((MissionDao2) target).missionConverter).stringToMissionItemList(_tmpItems);
                        final int _tmpRouteType;
                        _tmpRouteType = _cursor.getInt(_cursorIndexOfRouteType);
                        final String _tmpPolygon;
                        _tmpPolygon = _cursor.getString(_cursorIndexOfPolygon);
                        final List<LatLng> _tmpPolygon_1;
                        _tmpPolygon_1 = ((MissionConvert) ((MissionDao2) target).missionConverter).stringToPositionList(_tmpPolygon);
                        final String _tmpSurveyCameraInfo;
                        // surveyCameraInfo is the only nullable column in this mapping, so a SQL
                        // NULL is passed on to the converter as null instead of being read with
                        // getString.
                        if (_cursor.isNull(_cursorIndexOfSurveyCameraInfo)) {
                            _tmpSurveyCameraInfo = null;
                        } else {
                            _tmpSurveyCameraInfo = _cursor.getString(_cursorIndexOfSurveyCameraInfo);
                        }
                        final CameraHardwareInfo _tmpSurveyCameraInfo_1;
                        _tmpSurveyCameraInfo_1 = ((MissionConvert) ((MissionDao2) target).missionConverter).stringToCameraHardwareInfo(_tmpSurveyCameraInfo);
                        final float _tmpOverLap;
                        _tmpOverLap = _cursor.getFloat(_cursorIndexOfOverLap);
                        final float _tmpSideLap;
                        _tmpSideLap = _cursor.getFloat(_cursorIndexOfSideLap);
                        final int _tmpSurveyMargin;
                        _tmpSurveyMargin = _cursor.getInt(_cursorIndexOfSurveyMargin);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        // Constructor arguments follow the column-lookup order above, so adding a
                        // column means changing both the lookups and this call.
                        _result.add(new Mission(_tmpName, _tmpType, _tmpFavorite, _tmpDistance, _tmpHomeLat, _tmpHomeLng, _tmpHomeAlt, _tmpTakeOffSecurityHeight, _tmpTakeOffSpeed, _tmpGlobalTransitionalSpeed, _tmpGlobalHeight, _tmpHeightMode, _tmpFinishAction, _tmpItems_1, _tmpRouteType, _tmpPolygon_1, _tmpSurveyCameraInfo_1, _tmpOverLap, _tmpSideLap, _tmpSurveyMargin, _tmpTimestamp, _tmpUid));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Kind 8 maps rows to CameraSettingEntity. The statement is not released in this
            // branch; finalize releases it for this kind.
            case 8: {
                final Cursor _cursor = DBUtil.query(((CameraSettingDao) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfCameraNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraNameId");
                    final int _cursorIndexOfCameraDeviceInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraDeviceInfoId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ArrayList<CameraSettingEntity> _result = new ArrayList<CameraSettingEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CameraSettingEntity _item;
                        final int _tmpCameraNameId;
                        _tmpCameraNameId = _cursor.getInt(_cursorIndexOfCameraNameId);
                        final int _tmpCameraDeviceInfoId;
                        _tmpCameraDeviceInfoId = _cursor.getInt(_cursorIndexOfCameraDeviceInfoId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The constructor takes cameraNameId, then cameraDeviceInfoId, then id,
                        // matching the lookup order.
                        _item = new CameraSettingEntity(_tmpCameraNameId,_tmpCameraDeviceInfoId,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query object stays held by argument
                    // until finalize.
                    _cursor.close();
                }
            }
            // Kind 9 maps rows to ElectronicFence, decodes the fence column with the DAO's
            // fenceConverter and releases the statement after closing the cursor.
            case 9: {
                final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
                final Cursor _cursor = DBUtil.query(((RestrictDaoImpl) target).database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceType");
                    final int _cursorIndexOfFenceAction = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceAction");
                    final int _cursorIndexOfMaxAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAlt");
                    final int _cursorIndexOfMinAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "minAlt");
                    final int _cursorIndexOfFence = CursorUtil.getColumnIndexOrThrow(_cursor, "fence");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final ArrayList<ElectronicFence> _result = new ArrayList<ElectronicFence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ElectronicFence _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpFenceType;
                        _tmpFenceType = _cursor.getInt(_cursorIndexOfFenceType);
                        final int _tmpFenceAction;
                        _tmpFenceAction = _cursor.getInt(_cursorIndexOfFenceAction);
                        final int _tmpMaxAlt;
                        _tmpMaxAlt = _cursor.getInt(_cursorIndexOfMaxAlt);
                        final int _tmpMinAlt;
                        _tmpMinAlt = _cursor.getInt(_cursorIndexOfMinAlt);
                        final String _tmpFence;
                        _tmpFence = _cursor.getString(_cursorIndexOfFence);
                        final Fence _tmpFence_1;
                        // The fence column is read as text and converted; the converter receives
                        // whatever getString returned for that row.
                        _tmpFence_1 = ((RestrictDaoImpl) target).fenceConverter.toFence(_tmpFence);
                        final long _tmpCreatedTime;
                        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        // id, createdTime and updateTime are read as long, while the altitudes and
                        // the type and action codes are read as int.
                        _item = new ElectronicFence(_tmpId,_tmpName,_tmpFenceType,_tmpFenceAction,_tmpMaxAlt,_tmpMinAlt,_tmpFence_1,_tmpCreatedTime,_tmpUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Kind 11 maps rows to OsdInfoSetting and turns three text columns into enum values.
            // The statement is left for finalize to release.
            case 11: {
                final Cursor _cursor = DBUtil.query(((FlightParamConverter)target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlightOSDType = CursorUtil.getColumnIndexOrThrow(_cursor, "flightOSDType");
                    final int _cursorIndexOfIsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeft");
                    final int _cursorIndexOfInfoType = CursorUtil.getColumnIndexOrThrow(_cursor, "infoType");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfOsdFontType = CursorUtil.getColumnIndexOrThrow(_cursor, "osdFontType");
                    final int _cursorIndexOfFontColorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColorValue");
                    final ArrayList<OsdInfoSetting> _result = new ArrayList<OsdInfoSetting>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OsdInfoSetting _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final biz.selrevio.pilot.bu.flight.flycontrol.model.FlyMetric _tmpFlightOSDType;
                        // flightOSDType may be NULL and is then kept as null. Otherwise its text
                        // is resolved through FlightParamConverter.valueOfName using this target.
                        if (_cursor.isNull(_cursorIndexOfFlightOSDType)) {
                            _tmpFlightOSDType = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfFlightOSDType);
                            _tmpFlightOSDType = FlightParamConverter.valueOfName((FlightParamConverter)target, _tmp);
                        }
                        final boolean _tmpIsLeft;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLeft);
                        _tmpIsLeft = _tmp_1 != 0;
                        final biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType _tmpInfoType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfInfoType);
                        // The stored name must match a constant exactly, since the switch is
                        // case-sensitive. For example, "INFO" maps to INFO, but "info" reaches the
                        // default branch and throws.
                        switch (_tmp_2) {
                            case "SUB_INTO":
                                _tmpInfoType = biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType.SUB_INTO;
                                break;
                            case "INFO":
                                _tmpInfoType = biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType.INFO;
                                break;
                            case "EXTRA_INFO":
                                _tmpInfoType = biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType.EXTRA_INFO;
                                break;
                            default:
                                // The exception leaves the loop with a partly built list
                                // discarded. The finally block still closes the cursor.
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_tmp_2));
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize _tmpOsdFontType;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfOsdFontType);
                        // Font size uses the same exact-name rule with three accepted names:
                        // MEDIUM, LARGE and SMALL.
                        switch (_tmp_3) {
                            case "MEDIUM":
                                _tmpOsdFontType = biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize.MEDIUM;
                                break;
                            case "LARGE":
                                _tmpOsdFontType = biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize.LARGE;
                                break;
                            case "SMALL":
                                _tmpOsdFontType = biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize.SMALL;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_tmp_3));
                        }
                        final long _tmpFontColorValue;
                        _tmpFontColorValue = _cursor.getLong(_cursorIndexOfFontColorValue);
                        _item = new OsdInfoSetting(_tmpId,_tmpFlightOSDType,_tmpIsLeft,_tmpInfoType,_tmpIndex,_tmpOsdFontType,_tmpFontColorValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // As with kind 8, only the cursor is closed, and finalize releases the
                    // statement.
                    _cursor.close();
                }
            }
            // Kind 15 maps rows to GripperDeviceEntity, and finalize releases its statement.
            case 15: {
                final Cursor _cursor = DBUtil.query(((GripperDeviceDao) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    final int _cursorIndexOfHookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hookCount");
                    final ArrayList<GripperDeviceEntity> _result = new ArrayList<GripperDeviceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GripperDeviceEntity _item;
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpSystemId;
                        _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
                        final int _tmpComponentId;
                        _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                        final int _tmpHookCount;
                        _tmpHookCount = _cursor.getInt(_cursorIndexOfHookCount);
                        // The constructor order (uid, systemId, name, componentId, hookCount)
                        // differs from the column lookup order, so name and systemId are
                        // deliberately swapped relative to the lookups.
                        _item = new GripperDeviceEntity(_tmpUid,_tmpSystemId,_tmpName,_tmpComponentId,_tmpHookCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Reached by kind 22 and any unlisted kind. It loads camera setting rows and attaches
            // to each the list that loadStreamPushSettings fills for its id. The whole read runs
            // in one transaction, so the parent query and the child load see the same database
            // state.
            default: {
                RoomDatabase _db = ((StreamPushSettingsLoader) target).database;
                // The transaction spans both the parent query and the child load. It is marked
                // successful only after every row is built, so an exception ends it
                // unsuccessfully.
                _db.beginTransaction();
                try {
                    // Unlike the other reads, this query passes true as its third argument to
                    // DBUtil.query.
                    final Cursor _cursor = DBUtil.query(((StreamPushSettingsLoader) target).database, (RoomSQLiteQuery) argument, true, null);
                    try {
                        final int _cursorIndexOfCameraNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraNameId");
                        final int _cursorIndexOfCameraDeviceInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraDeviceInfoId");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final androidx.collection.LongSparseArray _collectionChannelId = new androidx.collection.LongSparseArray();
                        // The first pass collects each distinct id as a key with an empty list, so
                        // the loader receives the full set of parents before any item is built.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // Duplicate ids keep their first list. Rows that share an id therefore
                            // share one list object in the result.
                            if (!_collectionChannelId.containsKey(_tmpKey)) {
                                _collectionChannelId.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Moving to -1 rewinds the cursor so the second loop's first moveToNext
                        // lands on row 0 again. Without it the second pass would produce no items.
                        _cursor.moveToPosition(-1);
                        ((StreamPushSettingsLoader) target).loadStreamPushSettings(_collectionChannelId);
                        // This runs after loadStreamPushSettings has received the map; the second
                        // pass then pairs each row with the list stored under its id.
                        final ArrayList<CameraStreamWithPushSettings> _result = new ArrayList<CameraStreamWithPushSettings>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CameraStreamWithPushSettings _item;
                            final CameraSettingEntity _tmpPushSettings;
                            final int _tmpCameraNameId;
                            _tmpCameraNameId = _cursor.getInt(_cursorIndexOfCameraNameId);
                            final int _tmpCameraDeviceInfoId;
                            _tmpCameraDeviceInfoId = _cursor.getInt(_cursorIndexOfCameraDeviceInfoId);
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            _tmpPushSettings = new CameraSettingEntity(_tmpCameraNameId,_tmpCameraDeviceInfoId,_tmpId);
                            final ArrayList _tmpPushSettingList;
                            final long _tmpKey_1;
                            // The id is read again as a long so the lookup uses the same key type
                            // as the first pass. For example, a row with id 7 gets the list stored
                            // under key 7L.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPushSettingList = (ArrayList) _collectionChannelId.get(_tmpKey_1);
                            // Each item pairs the parent entity with that list. If the loader
                            // added nothing for an id, its list stays empty, not null.
                            _item = new CameraStreamWithPushSettings(_tmpPushSettings,_tmpPushSettingList);
                            _result.add(_item);
                        }
                        ((StreamPushSettingsLoader) target).database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ending the transaction here also runs after the inner finally has closed the
                    // cursor, so cleanup happens in order: first the cursor, then the transaction.
                    _db.endTransaction();
                }
            }
        }
    }

}
