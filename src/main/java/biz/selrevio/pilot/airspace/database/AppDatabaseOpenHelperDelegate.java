/*
 * Describes the SQLite schema of an AndroidX Room database as eighteen tables and uses it to
 * answer Room's open-helper calls. createAllTables issues the CREATE statements, then creates
 * room_master_table and writes its identity-hash row. dropAllTables removes the same eighteen
 * tables and notifies the destructive-migration callbacks. onValidateSchema rebuilds the expected
 * shape of each table as TableInfo objects and compares them with what the live file holds. onOpen
 * turns on SQLite foreign-key enforcement for each opened connection, which is what makes the ON
 * DELETE CASCADE clauses in the DDL take effect. The DDL strings and the validation blocks
 * describe the same schema twice, so a change to one has to be mirrored in the other and in the
 * stored hash.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import util.SchemaHelper;

/**
 * Subclass of RoomOpenHelper.Delegate whose hooks RoomOpenHelper calls while creating, opening or
 * migrating the database; the only state it keeps is the AppDatabase_Impl reference it was built
 * with.
 */
public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * The database object this delegate serves. It is final, so it is set once in the constructor,
   * and every callback-list lookup, plus the setDatabase and initInvalidationTracker calls in
   * onOpen, goes through it.
   */
  @NonNull
  public final AppDatabase_Impl database;

  /**
   * Binds the delegate to one AppDatabase_Impl and fixes the schema version that this delegate
   * reports to Room.
   */
  public AppDatabaseOpenHelperDelegate(@NonNull final AppDatabase_Impl database) {
    // 16 is the version number handed to RoomOpenHelper.Delegate, which Room's open helper
    // compares with the version stored in the file. Raising it is what makes Room run a migration
    // instead of opening the file as it is.
    super(16);
    this.database = database;
  }

  /**
   * Builds every table and index of the current schema on a new or wiped database, then records
   * the identity hash. CREATE ... IF NOT EXISTS turns each statement into a no-op for an object
   * that is already present.
   */
  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Mission's DEFAULT clauses (takeOffSpeed 5, overLap and sideLap 0.5, an empty polygon string,
    // zeros for heightMode, routeType, surveyMargin and timestamp) are what a row gets when an
    // INSERT omits those columns. The same literals appear as expected defaults in
    // onValidateSchema and must stay textually equal to them: for example, DEFAULT '' is checked
    // as the string "''".
    SchemaHelper.executeAll(db, "CREATE TABLE IF NOT EXISTS `CameraDeviceInfo` (`streamUrl` TEXT NOT NULL, `streamType` INTEGER NOT NULL, `controlUrl` TEXT NOT NULL, `manufacturer` INTEGER NOT NULL, `model` INTEGER NOT NULL, `modelName` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `CameraNameEntity` (`name` TEXT NOT NULL, `identifier` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `CameraSettingEntity` (`cameraNameId` INTEGER NOT NULL, `cameraDeviceInfoId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `Mission` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `distance` REAL NOT NULL, `homeLat` INTEGER NOT NULL, `homeLng` INTEGER NOT NULL, `homeAlt` REAL NOT NULL, `takeOffSecurityHeight` REAL NOT NULL, `takeOffSpeed` REAL NOT NULL DEFAULT 5, `globalTransitionalSpeed` REAL NOT NULL, `globalHeight` REAL NOT NULL, `heightMode` INTEGER NOT NULL DEFAULT 0, `finishAction` INTEGER NOT NULL, `items` TEXT NOT NULL, `routeType` INTEGER NOT NULL DEFAULT 0, `polygon` TEXT NOT NULL DEFAULT '', `surveyCameraInfo` TEXT DEFAULT '', `overLap` REAL NOT NULL DEFAULT 0.5, `sideLap` REAL NOT NULL DEFAULT 0.5, `surveyMargin` INTEGER NOT NULL DEFAULT 0, `timestamp` INTEGER NOT NULL DEFAULT 0, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // mission2 keeps uid as its AUTOINCREMENT key, while the separate nullable id column gets a
    // unique index. SQLite treats NULLs as distinct in a unique index, so many rows may have a
    // NULL id, but a second row with id 7 is rejected. Restrict is quoted with backticks because
    // RESTRICT is an SQL keyword.
    SchemaHelper.executeAll(db, "CREATE TABLE IF NOT EXISTS `CameraHardwareInfo` (`manufacturer` INTEGER NOT NULL, `name` TEXT NOT NULL, `model` INTEGER NOT NULL, `parameters` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `Restrict` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `areaId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` INTEGER NOT NULL, `level` INTEGER NOT NULL, `country` TEXT NOT NULL, `city` TEXT NOT NULL, `color` TEXT NOT NULL, `areas` TEXT NOT NULL, `description` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `mission2` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT NOT NULL, `config` TEXT NOT NULL, `route` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_mission2_id` ON `mission2` (`id`)");
    // ParameterRestrict links each row to a PlaneInfo row through planInfoId with ON DELETE
    // CASCADE, so deleting a PlaneInfo row removes its parameter rows once foreign keys are on
    // (see onOpen). The column names default and values are SQL keywords and only work quoted. An
    // ElectronicFence insert that omits fenceType, fenceAction, maxAlt, minAlt and updateTime
    // stores 4, 1, 100, -10 and 0.
    SchemaHelper.executeAll(db, "CREATE TABLE IF NOT EXISTS `ElectronicFence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `fenceType` INTEGER NOT NULL DEFAULT 4, `fenceAction` INTEGER NOT NULL DEFAULT 1, `maxAlt` INTEGER NOT NULL DEFAULT 100, `minAlt` INTEGER NOT NULL DEFAULT -10, `fence` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL DEFAULT 0)", "CREATE TABLE IF NOT EXISTS `GripperDeviceEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `systemId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `hookCount` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `PlaneInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `pmc` TEXT NOT NULL, `version` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `ParameterRestrict` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `planInfoId` INTEGER NOT NULL, `default` REAL, `description` TEXT NOT NULL, `increment` REAL, `max` REAL, `min` REAL, `paramName` TEXT NOT NULL, `values` TEXT, `bitmask` TEXT, `type` TEXT, `unit` TEXT, `rebootRequired` INTEGER, FOREIGN KEY(`planInfoId`) REFERENCES `PlaneInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The index on ParameterRestrict (planInfoId, paramName) is not unique, so one plane may hold
    // two rows with the same parameter name. RestrictVersion's unique index on country allows one
    // row per country string, so a plain INSERT of a second row for the same country fails with a
    // constraint error. OSDInfoSetting's column index is a keyword and needs backticks in any SQL
    // text.
    SchemaHelper.executeAll(db, "CREATE INDEX IF NOT EXISTS `index_ParameterRestrict_planInfoId_paramName` ON `ParameterRestrict` (`planInfoId`, `paramName`)", "CREATE TABLE IF NOT EXISTS `OSDInfoSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flightOSDType` TEXT, `isLeft` INTEGER NOT NULL, `infoType` TEXT NOT NULL, `index` INTEGER NOT NULL, `osdFontType` TEXT NOT NULL, `fontColorValue` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `RestrictVersion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `version` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_RestrictVersion_country` ON `RestrictVersion` (`country`)");
    // stream_push_settings rows hang off CameraSettingEntity.id with cascade delete and carry an
    // index on streamSettingId, the child column the cascade has to search. presetGroups is unique
    // on the pair (cameraModel, groupId): (5, 1) and (6, 1) may coexist, but a second (5, 1) may
    // not.
    SchemaHelper.executeAll(db, "CREATE TABLE IF NOT EXISTS `stream_push_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `streamSettingId` INTEGER NOT NULL, `pushUrl` TEXT NOT NULL, `isPushEnabled` INTEGER NOT NULL, FOREIGN KEY(`streamSettingId`) REFERENCES `CameraSettingEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_stream_push_settings_streamSettingId` ON `stream_push_settings` (`streamSettingId`)", "CREATE TABLE IF NOT EXISTS `presetGroups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cameraModel` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `crc` INTEGER NOT NULL, `groupName` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_presetGroups_cameraModel_groupId` ON `presetGroups` (`cameraModel`, `groupId`)");
    // presetPoints carries two indexes on parentGroupId: a unique one paired with presetId, so a
    // preset id may repeat across groups but not within one, and a plain single-column one.
    // onValidateSchema expects both by name. Deleting a presetGroups row cascades to its points.
    // pending_rid_report has no index or foreign key.
    SchemaHelper.executeAll(db, "CREATE TABLE IF NOT EXISTS `presetPoints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentGroupId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `yaw` REAL NOT NULL, `pitch` REAL NOT NULL, `lensIdMain` INTEGER NOT NULL, `lensIdSub` INTEGER NOT NULL, `zoomVisible` REAL NOT NULL, `zoomThermal` REAL NOT NULL, `focusX` INTEGER NOT NULL, `focusY` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`parentGroupId`) REFERENCES `presetGroups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_presetPoints_parentGroupId_presetId` ON `presetPoints` (`parentGroupId`, `presetId`)", "CREATE INDEX IF NOT EXISTS `index_presetPoints_parentGroupId` ON `presetPoints` (`parentGroupId`)", "CREATE TABLE IF NOT EXISTS `pending_rid_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `uasModel` TEXT NOT NULL, `height` INTEGER NOT NULL, `uavIdentifyBytesBase64` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
    // meteorological_data declares every reading column without NOT NULL, so a row may be stored
    // with any of them missing, and it indexes timestamp. room_master_table is created last and
    // gets the fixed row id 42 with this schema's hash via INSERT OR REPLACE, so rerunning
    // replaces the row instead of failing; Room reads this hash back on later opens to detect a
    // schema that differs from the one this code describes.
    SchemaHelper.executeAll(db, "CREATE TABLE IF NOT EXISTS `meteorological_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `relativeWindDirection` REAL, `relativeWindSpeed` REAL, `temperature` REAL, `humidity` REAL, `pressure` REAL, `electronicCompass` REAL, `positioningStatus` INTEGER, `speed` REAL, `heading` REAL, `longitude` REAL, `latitude` REAL, `visibility` REAL, `trueWindSpeed` REAL, `trueWindDirection` REAL, `altitude` REAL, `dustConcentration` REAL, `pm1_0` REAL, `pm10` REAL, `uvRadiation` REAL, `uvIndex` REAL, `illuminance` REAL, `dailyRadiation` REAL, `solarRadiationPower` REAL)", "CREATE INDEX IF NOT EXISTS `index_meteorological_data_timestamp` ON `meteorological_data` (`timestamp`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b0690e98949e98dbed04327fef6871c')");
  }

  /**
   * Removes all eighteen tables, then tells each registered callback that a destructive migration
   * happened. Room pairs this with createAllTables when it rebuilds the database instead of
   * migrating it.
   */
  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    // DROP TABLE IF EXISTS turns each statement into a no-op for a table that is already missing,
    // so a partly built file can still be wiped. Dropping a table also removes its indexes, which
    // is why no DROP INDEX statements appear.
    SchemaHelper.executeAll(db, "DROP TABLE IF EXISTS `CameraDeviceInfo`", "DROP TABLE IF EXISTS `CameraNameEntity`", "DROP TABLE IF EXISTS `CameraSettingEntity`", "DROP TABLE IF EXISTS `Mission`");
    SchemaHelper.executeAll(db, "DROP TABLE IF EXISTS `CameraHardwareInfo`", "DROP TABLE IF EXISTS `Restrict`", "DROP TABLE IF EXISTS `mission2`", "DROP TABLE IF EXISTS `ElectronicFence`");
    SchemaHelper.executeAll(db, "DROP TABLE IF EXISTS `GripperDeviceEntity`", "DROP TABLE IF EXISTS `PlaneInfo`", "DROP TABLE IF EXISTS `ParameterRestrict`", "DROP TABLE IF EXISTS `OSDInfoSetting`");
    SchemaHelper.executeAll(db, "DROP TABLE IF EXISTS `RestrictVersion`", "DROP TABLE IF EXISTS `stream_push_settings`", "DROP TABLE IF EXISTS `presetGroups`", "DROP TABLE IF EXISTS `presetPoints`");
    // The last two tables go straight to execSQL, one statement per call. room_master_table is not
    // dropped here; createAllTables later overwrites its hash row through INSERT OR REPLACE.
    db.execSQL("DROP TABLE IF EXISTS `pending_rid_report`");
    db.execSQL("DROP TABLE IF EXISTS `meteorological_data`");
    // The callback list is fetched only after every DROP has run, so the callbacks see the emptied
    // database; a null list skips the loop entirely.
    final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacks(this.database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        // Each callback receives the same db handle, in list order; an exception thrown by one
        // propagates out of dropAllTables, and the remaining callbacks are not called.
        _callback.onDestructiveMigration(db);
      }
    }
  }

  /**
   * Runs the callbacks' onCreate hooks when Room has just built a new database file. Room calls
   * createAllTables before this, so the tables and the hash row already exist when the callbacks
   * run.
   */
  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    // Reads the list through AppDatabase_Impl.getCallbackList, an accessor distinct from the ones
    // used in dropAllTables and onOpen; a null result is skipped and a non-null one is iterated in
    // order.
    final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbackList(this.database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  /**
   * Prepares each newly opened connection in a fixed order: it hands the connection to the
   * database object, enables foreign keys, starts invalidation tracking, and finally runs the open
   * callbacks.
   */
  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    AppDatabase_Impl.setDatabase(this.database, db);
    db.execSQL("PRAGMA foreign_keys = ON");
    AppDatabase_Impl.initInvalidationTracker(this.database, db);
    // The open callbacks run last, so a callback that deletes parent rows triggers the cascades
    // declared in createAllTables.
    final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getRegisteredCallbacks(this.database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  /**
   * Before any migration step runs, calls Room's DBUtil.dropFtsSyncTriggers, which removes the
   * content-sync triggers Room keeps for FTS tables so that a migration can alter the tables those
   * triggers reference.
   */
  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Does nothing: Room invokes this hook after the migration steps and the schema check, and this
   * database adds no work at that point.
   */
  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  /**
   * Checks the live file table by table against the schema that createAllTables builds and returns
   * at the first mismatch, so once one table fails the later ones are not checked. Each block
   * fills a column map, a foreign-key set and an index set, wraps them in a TableInfo, reads the
   * real table with TableInfo.read and compares the two with equals.
   */
  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase db) {
    // Each HashMap is sized to its table's column count (7 here). The TableInfo.Column arguments
    // are: name, declared type, NOT NULL flag, primary-key position, expected default text, and
    // where the description came from.
    final HashMap<String, TableInfo.Column> _columnsCameraDeviceInfo = new HashMap<String, TableInfo.Column>(7);
    _columnsCameraDeviceInfo.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraDeviceInfo.put("streamType", new TableInfo.Column("streamType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraDeviceInfo.put("controlUrl", new TableInfo.Column("controlUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraDeviceInfo.put("manufacturer", new TableInfo.Column("manufacturer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraDeviceInfo.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraDeviceInfo.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Primary-key position 1 marks uid as the table's only key column; every other column passes
    // 0, meaning it is not part of the key.
    _columnsCameraDeviceInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // The empty sets state that this table has no foreign keys and no indexes, so an index that
    // exists in the file but not here makes equals fail.
    final HashSet<TableInfo.ForeignKey> _foreignKeysCameraDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCameraDeviceInfo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCameraDeviceInfo = new TableInfo("CameraDeviceInfo", _columnsCameraDeviceInfo, _foreignKeysCameraDeviceInfo, _indicesCameraDeviceInfo);
    // TableInfo.read queries the open db for the table's actual columns, foreign keys and indexes,
    // which becomes the Found side of the message below.
    final TableInfo _existingCameraDeviceInfo = TableInfo.read(db, "CameraDeviceInfo");
    if (!_infoCameraDeviceInfo.equals(_existingCameraDeviceInfo)) {
      // The failure message names the table, then the entity class in parentheses, then both
      // descriptions. A mismatch such as a column whose NOT NULL flag differs therefore shows up
      // as a difference between the Expected and Found blocks.
      return new RoomOpenHelper.ValidationResult(false, "CameraDeviceInfo(biz.selrevio.pilot.bu.camera.model.CameraDeviceInfo).\n"
              + " Expected:\n" + _infoCameraDeviceInfo + "\n"
              + " Found:\n" + _existingCameraDeviceInfo);
    }
    // CameraNameEntity expects three columns with only id in the key; name and identifier must
    // both be TEXT NOT NULL, so a file in which either column allows NULL is rejected.
    final HashMap<String, TableInfo.Column> _columnsCameraNameEntity = new HashMap<String, TableInfo.Column>(3);
    _columnsCameraNameEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraNameEntity.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraNameEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCameraNameEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCameraNameEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCameraNameEntity = new TableInfo("CameraNameEntity", _columnsCameraNameEntity, _foreignKeysCameraNameEntity, _indicesCameraNameEntity);
    final TableInfo _existingCameraNameEntity = TableInfo.read(db, "CameraNameEntity");
    if (!_infoCameraNameEntity.equals(_existingCameraNameEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "CameraNameEntity(biz.selrevio.pilot.bu.camera.model.CameraNameEntity).\n"
              + " Expected:\n" + _infoCameraNameEntity + "\n"
              + " Found:\n" + _existingCameraNameEntity);
    }
    final HashMap<String, TableInfo.Column> _columnsCameraSettingEntity = new HashMap<String, TableInfo.Column>(3);
    _columnsCameraSettingEntity.put("cameraNameId", new TableInfo.Column("cameraNameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraSettingEntity.put("cameraDeviceInfoId", new TableInfo.Column("cameraDeviceInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraSettingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // cameraNameId and cameraDeviceInfoId are plain INTEGER columns and the expected foreign-key
    // set is empty, so the database itself does not check that these ids exist in CameraNameEntity
    // or CameraDeviceInfo.
    final HashSet<TableInfo.ForeignKey> _foreignKeysCameraSettingEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCameraSettingEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCameraSettingEntity = new TableInfo("CameraSettingEntity", _columnsCameraSettingEntity, _foreignKeysCameraSettingEntity, _indicesCameraSettingEntity);
    final TableInfo _existingCameraSettingEntity = TableInfo.read(db, "CameraSettingEntity");
    if (!_infoCameraSettingEntity.equals(_existingCameraSettingEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "CameraSettingEntity(biz.selrevio.pilot.bu.camera.model.CameraSettingEntity).\n"
              + " Expected:\n" + _infoCameraSettingEntity + "\n"
              + " Found:\n" + _existingCameraSettingEntity);
    }
    // Mission expects 22 columns, matching the map's initial size, and like CameraDeviceInfo it
    // keeps uid as its key.
    final HashMap<String, TableInfo.Column> _columnsMission = new HashMap<String, TableInfo.Column>(22);
    _columnsMission.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("homeLat", new TableInfo.Column("homeLat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("homeLng", new TableInfo.Column("homeLng", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("homeAlt", new TableInfo.Column("homeAlt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("takeOffSecurityHeight", new TableInfo.Column("takeOffSecurityHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // An expected default is the literal text of the DDL's DEFAULT clause: DEFAULT 5 is checked as
    // "5", while a column with no DEFAULT passes null.
    _columnsMission.put("takeOffSpeed", new TableInfo.Column("takeOffSpeed", "REAL", true, 0, "5", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("globalTransitionalSpeed", new TableInfo.Column("globalTransitionalSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("globalHeight", new TableInfo.Column("globalHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("heightMode", new TableInfo.Column("heightMode", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("finishAction", new TableInfo.Column("finishAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("routeType", new TableInfo.Column("routeType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    // An empty-string default is written as the two-quote literal "''", exactly as it appears
    // after DEFAULT in createAllTables.
    _columnsMission.put("polygon", new TableInfo.Column("polygon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    // surveyCameraInfo is the one Mission column that is nullable yet has a default: an insert
    // that omits it stores empty text, while an explicit NULL is still accepted.
    _columnsMission.put("surveyCameraInfo", new TableInfo.Column("surveyCameraInfo", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("overLap", new TableInfo.Column("overLap", "REAL", true, 0, "0.5", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("sideLap", new TableInfo.Column("sideLap", "REAL", true, 0, "0.5", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("surveyMargin", new TableInfo.Column("surveyMargin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsMission.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMission = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMission = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMission = new TableInfo("Mission", _columnsMission, _foreignKeysMission, _indicesMission);
    final TableInfo _existingMission = TableInfo.read(db, "Mission");
    if (!_infoMission.equals(_existingMission)) {
      return new RoomOpenHelper.ValidationResult(false, "Mission(biz.selrevio.pilot.bu.flight.airroute.model.Mission).\n"
              + " Expected:\n" + _infoMission + "\n"
              + " Found:\n" + _existingMission);
    }
    // CameraHardwareInfo keeps parameters as a single required TEXT column and expects no indexes
    // or foreign keys.
    final HashMap<String, TableInfo.Column> _columnsCameraHardwareInfo = new HashMap<String, TableInfo.Column>(5);
    _columnsCameraHardwareInfo.put("manufacturer", new TableInfo.Column("manufacturer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraHardwareInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraHardwareInfo.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraHardwareInfo.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCameraHardwareInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCameraHardwareInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCameraHardwareInfo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCameraHardwareInfo = new TableInfo("CameraHardwareInfo", _columnsCameraHardwareInfo, _foreignKeysCameraHardwareInfo, _indicesCameraHardwareInfo);
    final TableInfo _existingCameraHardwareInfo = TableInfo.read(db, "CameraHardwareInfo");
    if (!_infoCameraHardwareInfo.equals(_existingCameraHardwareInfo)) {
      return new RoomOpenHelper.ValidationResult(false, "CameraHardwareInfo(biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo).\n"
              + " Expected:\n" + _infoCameraHardwareInfo + "\n"
              + " Found:\n" + _existingCameraHardwareInfo);
    }
    // Restrict puts uid first, while CameraDeviceInfo and Mission put it last; the order of the
    // put calls has no effect because columns are matched by name through the map.
    final HashMap<String, TableInfo.Column> _columnsRestrict = new HashMap<String, TableInfo.Column>(13);
    _columnsRestrict.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("areas", new TableInfo.Column("areas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrict.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRestrict = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRestrict = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRestrict = new TableInfo("Restrict", _columnsRestrict, _foreignKeysRestrict, _indicesRestrict);
    final TableInfo _existingRestrict = TableInfo.read(db, "Restrict");
    if (!_infoRestrict.equals(_existingRestrict)) {
      return new RoomOpenHelper.ValidationResult(false, "Restrict(biz.selrevio.pilot.bu.flight.airroute.model.Restrict).\n"
              + " Expected:\n" + _infoRestrict + "\n"
              + " Found:\n" + _existingRestrict);
    }
    final HashMap<String, TableInfo.Column> _columnsMission2 = new HashMap<String, TableInfo.Column>(8);
    _columnsMission2.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // id is the only nullable column in mission2 (notNull false), and it is the column the unique
    // index below covers.
    _columnsMission2.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission2.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission2.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission2.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission2.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMission2.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMission2 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMission2 = new HashSet<TableInfo.Index>(1);
    // An index must match by name, uniqueness, column list and sort order; Room reads a column
    // declared without DESC as "ASC".
    _indicesMission2.add(new TableInfo.Index("index_mission2_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
    final TableInfo _infoMission2 = new TableInfo("mission2", _columnsMission2, _foreignKeysMission2, _indicesMission2);
    final TableInfo _existingMission2 = TableInfo.read(db, "mission2");
    if (!_infoMission2.equals(_existingMission2)) {
      return new RoomOpenHelper.ValidationResult(false, "mission2(biz.selrevio.pilot.bu.flight.airroute.domain.Mission2).\n"
              + " Expected:\n" + _infoMission2 + "\n"
              + " Found:\n" + _existingMission2);
    }
    final HashMap<String, TableInfo.Column> _columnsElectronicFence = new HashMap<String, TableInfo.Column>(9);
    _columnsElectronicFence.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // ElectronicFence expects five defaults, including the negative literal "-10" for minAlt; the
    // sign is part of the compared text.
    _columnsElectronicFence.put("fenceType", new TableInfo.Column("fenceType", "INTEGER", true, 0, "4", TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("fenceAction", new TableInfo.Column("fenceAction", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("maxAlt", new TableInfo.Column("maxAlt", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("minAlt", new TableInfo.Column("minAlt", "INTEGER", true, 0, "-10", TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("fence", new TableInfo.Column("fence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsElectronicFence.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysElectronicFence = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesElectronicFence = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoElectronicFence = new TableInfo("ElectronicFence", _columnsElectronicFence, _foreignKeysElectronicFence, _indicesElectronicFence);
    final TableInfo _existingElectronicFence = TableInfo.read(db, "ElectronicFence");
    if (!_infoElectronicFence.equals(_existingElectronicFence)) {
      return new RoomOpenHelper.ValidationResult(false, "ElectronicFence(biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence).\n"
              + " Expected:\n" + _infoElectronicFence + "\n"
              + " Found:\n" + _existingElectronicFence);
    }
    // systemId, componentId and hookCount are required integers, and the table has no uniqueness
    // rule, so the schema allows two rows with the same systemId and componentId.
    final HashMap<String, TableInfo.Column> _columnsGripperDeviceEntity = new HashMap<String, TableInfo.Column>(5);
    _columnsGripperDeviceEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsGripperDeviceEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsGripperDeviceEntity.put("systemId", new TableInfo.Column("systemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsGripperDeviceEntity.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsGripperDeviceEntity.put("hookCount", new TableInfo.Column("hookCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGripperDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesGripperDeviceEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoGripperDeviceEntity = new TableInfo("GripperDeviceEntity", _columnsGripperDeviceEntity, _foreignKeysGripperDeviceEntity, _indicesGripperDeviceEntity);
    final TableInfo _existingGripperDeviceEntity = TableInfo.read(db, "GripperDeviceEntity");
    if (!_infoGripperDeviceEntity.equals(_existingGripperDeviceEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "GripperDeviceEntity(biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity).\n"
              + " Expected:\n" + _infoGripperDeviceEntity + "\n"
              + " Found:\n" + _existingGripperDeviceEntity);
    }
    // PlaneInfo is the parent side of the ParameterRestrict foreign key, and its id column is the
    // referenced key, so renaming that column would break this check and the one for
    // ParameterRestrict.
    final HashMap<String, TableInfo.Column> _columnsPlaneInfo = new HashMap<String, TableInfo.Column>(4);
    _columnsPlaneInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlaneInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlaneInfo.put("pmc", new TableInfo.Column("pmc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlaneInfo.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPlaneInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPlaneInfo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPlaneInfo = new TableInfo("PlaneInfo", _columnsPlaneInfo, _foreignKeysPlaneInfo, _indicesPlaneInfo);
    final TableInfo _existingPlaneInfo = TableInfo.read(db, "PlaneInfo");
    if (!_infoPlaneInfo.equals(_existingPlaneInfo)) {
      return new RoomOpenHelper.ValidationResult(false, "PlaneInfo(biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo).\n"
              + " Expected:\n" + _infoPlaneInfo + "\n"
              + " Found:\n" + _existingPlaneInfo);
    }
    final HashMap<String, TableInfo.Column> _columnsParameterRestrict = new HashMap<String, TableInfo.Column>(13);
    _columnsParameterRestrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("planInfoId", new TableInfo.Column("planInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // default and the other columns below with notNull false match DDL columns that lack NOT NULL,
    // so their values may be NULL.
    _columnsParameterRestrict.put("default", new TableInfo.Column("default", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("increment", new TableInfo.Column("increment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("max", new TableInfo.Column("max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("min", new TableInfo.Column("min", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("paramName", new TableInfo.Column("paramName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("bitmask", new TableInfo.Column("bitmask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsParameterRestrict.put("rebootRequired", new TableInfo.Column("rebootRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysParameterRestrict = new HashSet<TableInfo.ForeignKey>(1);
    // The ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action, child
    // columns and parent columns. This one therefore reads as planInfoId referencing PlaneInfo.id,
    // CASCADE on delete and NO ACTION on update, matching the DDL clause.
    _foreignKeysParameterRestrict.add(new TableInfo.ForeignKey("PlaneInfo", "CASCADE", "NO ACTION", Arrays.asList("planInfoId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesParameterRestrict = new HashSet<TableInfo.Index>(1);
    // The composite index lists planInfoId before paramName; swapping them would describe a
    // different index and fail the check even with the same name.
    _indicesParameterRestrict.add(new TableInfo.Index("index_ParameterRestrict_planInfoId_paramName", false, Arrays.asList("planInfoId", "paramName"), Arrays.asList("ASC", "ASC")));
    final TableInfo _infoParameterRestrict = new TableInfo("ParameterRestrict", _columnsParameterRestrict, _foreignKeysParameterRestrict, _indicesParameterRestrict);
    final TableInfo _existingParameterRestrict = TableInfo.read(db, "ParameterRestrict");
    if (!_infoParameterRestrict.equals(_existingParameterRestrict)) {
      return new RoomOpenHelper.ValidationResult(false, "ParameterRestrict(biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict).\n"
              + " Expected:\n" + _infoParameterRestrict + "\n"
              + " Found:\n" + _existingParameterRestrict);
    }
    final HashMap<String, TableInfo.Column> _columnsOSDInfoSetting = new HashMap<String, TableInfo.Column>(7);
    _columnsOSDInfoSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOSDInfoSetting.put("flightOSDType", new TableInfo.Column("flightOSDType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOSDInfoSetting.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOSDInfoSetting.put("infoType", new TableInfo.Column("infoType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The column index is stored under its bare name; backticks are needed only inside SQL text,
    // not in the TableInfo description.
    _columnsOSDInfoSetting.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOSDInfoSetting.put("osdFontType", new TableInfo.Column("osdFontType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOSDInfoSetting.put("fontColorValue", new TableInfo.Column("fontColorValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOSDInfoSetting = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOSDInfoSetting = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoOSDInfoSetting = new TableInfo("OSDInfoSetting", _columnsOSDInfoSetting, _foreignKeysOSDInfoSetting, _indicesOSDInfoSetting);
    final TableInfo _existingOSDInfoSetting = TableInfo.read(db, "OSDInfoSetting");
    if (!_infoOSDInfoSetting.equals(_existingOSDInfoSetting)) {
      return new RoomOpenHelper.ValidationResult(false, "OSDInfoSetting(biz.selrevio.pilot.bu.flight.flycontrol.model.OSDInfoSetting).\n"
              + " Expected:\n" + _infoOSDInfoSetting + "\n"
              + " Found:\n" + _existingOSDInfoSetting);
    }
    final HashMap<String, TableInfo.Column> _columnsRestrictVersion = new HashMap<String, TableInfo.Column>(4);
    _columnsRestrictVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrictVersion.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrictVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRestrictVersion.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRestrictVersion = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRestrictVersion = new HashSet<TableInfo.Index>(1);
    // A unique flag of true here corresponds to CREATE UNIQUE INDEX on country in createAllTables;
    // a plain index there would make this check fail.
    _indicesRestrictVersion.add(new TableInfo.Index("index_RestrictVersion_country", true, Arrays.asList("country"), Arrays.asList("ASC")));
    final TableInfo _infoRestrictVersion = new TableInfo("RestrictVersion", _columnsRestrictVersion, _foreignKeysRestrictVersion, _indicesRestrictVersion);
    final TableInfo _existingRestrictVersion = TableInfo.read(db, "RestrictVersion");
    if (!_infoRestrictVersion.equals(_existingRestrictVersion)) {
      return new RoomOpenHelper.ValidationResult(false, "RestrictVersion(biz.selrevio.pilot.bu.flight.airroute.model.RestrictVersion).\n"
              + " Expected:\n" + _infoRestrictVersion + "\n"
              + " Found:\n" + _existingRestrictVersion);
    }
    // The Java variables use a camel-case name, but TableInfo and TableInfo.read both take the
    // real table name stream_push_settings, which is the string that must match the file.
    final HashMap<String, TableInfo.Column> _columnsStreamPushSettings = new HashMap<String, TableInfo.Column>(4);
    _columnsStreamPushSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStreamPushSettings.put("streamSettingId", new TableInfo.Column("streamSettingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStreamPushSettings.put("pushUrl", new TableInfo.Column("pushUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStreamPushSettings.put("isPushEnabled", new TableInfo.Column("isPushEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysStreamPushSettings = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysStreamPushSettings.add(new TableInfo.ForeignKey("CameraSettingEntity", "CASCADE", "NO ACTION", Arrays.asList("streamSettingId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesStreamPushSettings = new HashSet<TableInfo.Index>(1);
    _indicesStreamPushSettings.add(new TableInfo.Index("index_stream_push_settings_streamSettingId", false, Arrays.asList("streamSettingId"), Arrays.asList("ASC")));
    final TableInfo _infoStreamPushSettings = new TableInfo("stream_push_settings", _columnsStreamPushSettings, _foreignKeysStreamPushSettings, _indicesStreamPushSettings);
    final TableInfo _existingStreamPushSettings = TableInfo.read(db, "stream_push_settings");
    if (!_infoStreamPushSettings.equals(_existingStreamPushSettings)) {
      return new RoomOpenHelper.ValidationResult(false, "stream_push_settings(biz.selrevio.pilot.bu.camera.model.StreamPushSettingEntity).\n"
              + " Expected:\n" + _infoStreamPushSettings + "\n"
              + " Found:\n" + _existingStreamPushSettings);
    }
    final HashMap<String, TableInfo.Column> _columnsPresetGroups = new HashMap<String, TableInfo.Column>(5);
    _columnsPresetGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetGroups.put("cameraModel", new TableInfo.Column("cameraModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetGroups.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetGroups.put("crc", new TableInfo.Column("crc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetGroups.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPresetGroups = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPresetGroups = new HashSet<TableInfo.Index>(1);
    // presetGroups expects one unique two-column index whose column order (cameraModel, groupId)
    // matches the DDL.
    _indicesPresetGroups.add(new TableInfo.Index("index_presetGroups_cameraModel_groupId", true, Arrays.asList("cameraModel", "groupId"), Arrays.asList("ASC", "ASC")));
    final TableInfo _infoPresetGroups = new TableInfo("presetGroups", _columnsPresetGroups, _foreignKeysPresetGroups, _indicesPresetGroups);
    final TableInfo _existingPresetGroups = TableInfo.read(db, "presetGroups");
    if (!_infoPresetGroups.equals(_existingPresetGroups)) {
      return new RoomOpenHelper.ValidationResult(false, "presetGroups(biz.selrevio.pilot.bu.camera.model.PresetGroupEntity).\n"
              + " Expected:\n" + _infoPresetGroups + "\n"
              + " Found:\n" + _existingPresetGroups);
    }
    final HashMap<String, TableInfo.Column> _columnsPresetPoints = new HashMap<String, TableInfo.Column>(13);
    _columnsPresetPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("parentGroupId", new TableInfo.Column("parentGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("yaw", new TableInfo.Column("yaw", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("pitch", new TableInfo.Column("pitch", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("lensIdMain", new TableInfo.Column("lensIdMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("lensIdSub", new TableInfo.Column("lensIdSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("zoomVisible", new TableInfo.Column("zoomVisible", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("zoomThermal", new TableInfo.Column("zoomThermal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("focusX", new TableInfo.Column("focusX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("focusY", new TableInfo.Column("focusY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPresetPoints.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPresetPoints = new HashSet<TableInfo.ForeignKey>(1);
    // presetPoints is tied to presetGroups through parentGroupId, not through groupId; groupId is
    // an ordinary required column, and no constraint links it to presetGroups.groupId.
    _foreignKeysPresetPoints.add(new TableInfo.ForeignKey("presetGroups", "CASCADE", "NO ACTION", Arrays.asList("parentGroupId"), Arrays.asList("id")));
    // A capacity of 2 matches the two indexes, and both are compared, so the file must contain the
    // unique pair index as well as the single-column one.
    final HashSet<TableInfo.Index> _indicesPresetPoints = new HashSet<TableInfo.Index>(2);
    _indicesPresetPoints.add(new TableInfo.Index("index_presetPoints_parentGroupId_presetId", true, Arrays.asList("parentGroupId", "presetId"), Arrays.asList("ASC", "ASC")));
    _indicesPresetPoints.add(new TableInfo.Index("index_presetPoints_parentGroupId", false, Arrays.asList("parentGroupId"), Arrays.asList("ASC")));
    final TableInfo _infoPresetPoints = new TableInfo("presetPoints", _columnsPresetPoints, _foreignKeysPresetPoints, _indicesPresetPoints);
    final TableInfo _existingPresetPoints = TableInfo.read(db, "presetPoints");
    if (!_infoPresetPoints.equals(_existingPresetPoints)) {
      return new RoomOpenHelper.ValidationResult(false, "presetPoints(biz.selrevio.pilot.bu.camera.model.PresetPointEntity).\n"
              + " Expected:\n" + _infoPresetPoints + "\n"
              + " Found:\n" + _existingPresetPoints);
    }
    final HashMap<String, TableInfo.Column> _columnsPendingRidReport = new HashMap<String, TableInfo.Column>(6);
    _columnsPendingRidReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPendingRidReport.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPendingRidReport.put("uasModel", new TableInfo.Column("uasModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPendingRidReport.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // uavIdentifyBytesBase64 is a required TEXT column, so the bytes are kept as Base64 text and
    // must be decoded by whoever reads the row.
    _columnsPendingRidReport.put("uavIdentifyBytesBase64", new TableInfo.Column("uavIdentifyBytesBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPendingRidReport.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPendingRidReport = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPendingRidReport = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPendingRidReport = new TableInfo("pending_rid_report", _columnsPendingRidReport, _foreignKeysPendingRidReport, _indicesPendingRidReport);
    final TableInfo _existingPendingRidReport = TableInfo.read(db, "pending_rid_report");
    if (!_infoPendingRidReport.equals(_existingPendingRidReport)) {
      return new RoomOpenHelper.ValidationResult(false, "pending_rid_report(biz.selrevio.pilot.bu.flight.flycontrol.analysis.caac.v2.PendingRidReport).\n"
              + " Expected:\n" + _infoPendingRidReport + "\n"
              + " Found:\n" + _existingPendingRidReport);
    }
    // The table has 25 columns: id, timestamp and 23 readings. Only id and timestamp are NOT NULL;
    // every reading has notNull false.
    final HashMap<String, TableInfo.Column> _columnsMeteorologicalData = new HashMap<String, TableInfo.Column>(25);
    _columnsMeteorologicalData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("relativeWindDirection", new TableInfo.Column("relativeWindDirection", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("relativeWindSpeed", new TableInfo.Column("relativeWindSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("electronicCompass", new TableInfo.Column("electronicCompass", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("positioningStatus", new TableInfo.Column("positioningStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("heading", new TableInfo.Column("heading", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("trueWindSpeed", new TableInfo.Column("trueWindSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("trueWindDirection", new TableInfo.Column("trueWindDirection", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("dustConcentration", new TableInfo.Column("dustConcentration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("pm1_0", new TableInfo.Column("pm1_0", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("pm10", new TableInfo.Column("pm10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("uvRadiation", new TableInfo.Column("uvRadiation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("uvIndex", new TableInfo.Column("uvIndex", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("illuminance", new TableInfo.Column("illuminance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("dailyRadiation", new TableInfo.Column("dailyRadiation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMeteorologicalData.put("solarRadiationPower", new TableInfo.Column("solarRadiationPower", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMeteorologicalData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMeteorologicalData = new HashSet<TableInfo.Index>(1);
    // The timestamp index is not unique, so several rows may share one timestamp.
    _indicesMeteorologicalData.add(new TableInfo.Index("index_meteorological_data_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
    final TableInfo _infoMeteorologicalData = new TableInfo("meteorological_data", _columnsMeteorologicalData, _foreignKeysMeteorologicalData, _indicesMeteorologicalData);
    final TableInfo _existingMeteorologicalData = TableInfo.read(db, "meteorological_data");
    if (!_infoMeteorologicalData.equals(_existingMeteorologicalData)) {
      return new RoomOpenHelper.ValidationResult(false, "meteorological_data(biz.selrevio.pilot.bu.database.MeteorologicalEntity).\n"
              + " Expected:\n" + _infoMeteorologicalData + "\n"
              + " Found:\n" + _existingMeteorologicalData);
    }
    // Reached only after all eighteen comparisons have passed; a valid result carries a null
    // message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
