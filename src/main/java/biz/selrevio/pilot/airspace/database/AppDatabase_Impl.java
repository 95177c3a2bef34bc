/*
 * Implements AppDatabase for Room. It names the tables the invalidation tracker watches, builds
 * the SQLite open helper with the schema hashes and an open-helper delegate, lists the
 * auto-migration steps, and reports that no DAO needs a supplied type converter. Each DAO accessor
 * builds one instance on first use, caches it in a volatile field and returns that same instance
 * afterwards. clearAllTables empties every table in one transaction. Static helpers let code
 * outside the RoomDatabase subclass chain reach its protected callback, database and tracker
 * state.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.screens.AutoMigrationStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is written once, under the lock, by its accessor. Being
     * volatile, it lets the unlocked first read in that accessor see a fully built object.
     */
    public volatile CameraDeviceDao cameraDeviceInfoDao;
    public volatile CameraNameDao cameraNameDao;
    public volatile CameraSettingDao cameraSettingDao;
    public volatile MissionDao2 missionDao;
    /**
     * Filled by airRouteCacheDao, not by a method of its own name; pair each field with the
     * accessor that assigns it.
     */
    public volatile MissionDao parameterRestrictDao;
    public volatile CameraHardwareInfoDaoImpl cameraHardwareInfoDao = null;
    public volatile RestrictDaoImpl2 pendingRidDaoImpl = null;
    public volatile RestrictDaoImpl electronicFenceDao = null;
    public volatile GripperDeviceDao planeInfoDao = null;
    public volatile PlaneDao osdInfoDao = null;
    public volatile FlightParamConverter gripperDao = null;
    public volatile StreamPushSettingsLoader presetPointDao = null;
    public volatile ParamDaoImpl restrictVersionDaoImpl = null;
    public volatile CameraDatabase meteorologicalDao = null;
    public volatile MissionDaoHolder streamPushDao = null;
    public volatile CameraSettingDaoImpl presetGroupDaoImpl = null;

    // Static access to RoomDatabase's protected state
    public static List getCallbacks(AppDatabase_Impl impl) {
        // Returns RoomDatabase's mCallbacks field itself, not a copy, so the caller reads the
        // callbacks registered on this database; getCallbackList and getRegisteredCallbacks return
        // the same list.
        return impl.mCallbacks;
    }

    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Writes RoomDatabase's protected mDatabase field from outside the subclass, replacing
        // whatever database reference it held.
        impl.mDatabase = mDatabase;
    }

    public static List getRegisteredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
        // Forwards to Room's internal method that starts invalidation tracking on the opened
        // database.
        impl.internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is a shadow of another and no database view is tracked.
        // The eighteen names that follow are the tables whose changes notify observers, and they
        // match the tables emptied by clearAllTables.
        HashMap hashMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, viewTables, "CameraDeviceInfo", "CameraNameEntity", "CameraSettingEntity", "Mission", "CameraHardwareInfo", "Restrict", "mission2", "ElectronicFence", "GripperDeviceEntity", "PlaneInfo", "ParameterRestrict", "OSDInfoSetting", "RestrictVersion", "stream_push_settings", "presetGroups", "presetPoints", "pending_rid_report", "meteorological_data");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, since the deletes below block until done.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign-key checks to commit, so deleting a parent table before its child
            // does not fail partway through; by commit every table is empty.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `CameraDeviceInfo`");
            db.execSQL("DELETE FROM `CameraNameEntity`");
            db.execSQL("DELETE FROM `CameraSettingEntity`");
            db.execSQL("DELETE FROM `Mission`");
            db.execSQL("DELETE FROM `CameraHardwareInfo`");
            db.execSQL("DELETE FROM `Restrict`");
            db.execSQL("DELETE FROM `mission2`");
            db.execSQL("DELETE FROM `ElectronicFence`");
            db.execSQL("DELETE FROM `GripperDeviceEntity`");
            db.execSQL("DELETE FROM `PlaneInfo`");
            db.execSQL("DELETE FROM `ParameterRestrict`");
            db.execSQL("DELETE FROM `OSDInfoSetting`");
            db.execSQL("DELETE FROM `RestrictVersion`");
            db.execSQL("DELETE FROM `stream_push_settings`");
            db.execSQL("DELETE FROM `presetGroups`");
            db.execSQL("DELETE FROM `presetPoints`");
            db.execSQL("DELETE FROM `pending_rid_report`");
            db.execSQL("DELETE FROM `meteorological_data`");
            // Marks the transaction for commit only after all eighteen deletes succeed; if any of
            // them throws, endTransaction rolls them all back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so it also runs after a rollback. A full checkpoint copies the
            // write-ahead log into the main file, and the returned cursor is closed at once
            // because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while the caller still holds an
            // outer one; otherwise it rebuilds the file to drop the pages freed by the deletes.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are the schema's identity hash and legacy hash, which Room compares with
        // the values stored in an existing database file when it opens; the delegate receives this
        // database.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenHelperDelegate(this), "2b0690e98949e98dbed04327fef6871c", "213c36109dc285cd24900a64c4d1a12e");
        // The file name and the callback come from the Room configuration, and the configured
        // factory builds the helper.
        SupportSQLiteOpenHelper.Configuration supportSqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(supportSqliteConfigBuilder);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Fifteen steps are listed. Room keys migrations by their version range, so this list
        // order, which starts at 10 and then wraps back to 4, does not set the order in which they
        // run.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AutoMigrationStep(10));
        arrayList.add(new AutoMigrationStep(11));
        arrayList.add(new AutoMigrationStep(12));
        arrayList.add(new AutoMigrationStep(13));
        arrayList.add(new AutoMigrationStep(14));
        arrayList.add(new AutoMigrationStep(15));
        arrayList.add(new AutoMigrationStep(16));
        arrayList.add(new AutoMigrationStep(17));
        arrayList.add(new AutoMigrationStep(18));
        arrayList.add(new AutoMigrationStep(4));
        arrayList.add(new AutoMigrationStep(5));
        arrayList.add(new AutoMigrationStep(6));
        arrayList.add(new AutoMigrationStep(7, 0));
        arrayList.add(new AutoMigrationStep(8));
        arrayList.add(new AutoMigrationStep(9));
        return arrayList;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, so no auto-migration needs a spec object; the autoMigrationSpecs argument is not
        // read.
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Every DAO type maps to an empty list, meaning none needs a type converter passed to the
        // builder. The keys are the declared DAO types, for example MarkerInterface rather than
        // CameraHardwareInfoDaoImpl.
        HashMap hashMap = new HashMap();
        hashMap.put(CameraDeviceDao.class, Collections.emptyList());
        hashMap.put(CameraNameDao.class, Collections.emptyList());
        hashMap.put(CameraSettingDao.class, Collections.emptyList());
        hashMap.put(MissionDao2.class, Collections.emptyList());
        hashMap.put(AirRouteCacheDao.class, Collections.emptyList());
        hashMap.put(MarkerInterface.class, Collections.emptyList());
        hashMap.put(RestrictDao.class, Collections.emptyList());
        hashMap.put(DaoMarker.class, Collections.emptyList());
        hashMap.put(GripperDeviceDao.class, Collections.emptyList());
        hashMap.put(PlaneDao.class, Collections.emptyList());
        hashMap.put(FlightParamConverter.class, Collections.emptyList());
        hashMap.put(StreamPushSettingsLoader.class, Collections.emptyList());
        hashMap.put(ParamDao.class, Collections.emptyList());
        hashMap.put(CameraDatabase.class, Collections.emptyList());
        hashMap.put(MissionDaoHolder.class, Collections.emptyList());
        hashMap.put(PresetGroupDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final MissionDao2 missionDao2() {
        // Double-checked locking: the unlocked read returns the cached DAO quickly, and the second
        // null check inside the lock stops two racing threads from each creating one. Every
        // accessor below follows this pattern.
        if (this.missionDao != null) {
            return this.missionDao;
        }
        synchronized (this) {
            if (this.missionDao == null) {
                this.missionDao = new MissionDao2(this);
            }
        }
        return this.missionDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final AirRouteCacheDao airRouteCacheDao() {
        // Returns the MissionDao kept in parameterRestrictDao, typed as AirRouteCacheDao.
        if (this.parameterRestrictDao != null) {
            return this.parameterRestrictDao;
        }
        synchronized (this) {
            if (this.parameterRestrictDao == null) {
                this.parameterRestrictDao = new MissionDao(this);
            }
        }
        return this.parameterRestrictDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final CameraDeviceDao cameraDeviceDao() {
        if (this.cameraDeviceInfoDao != null) {
            return this.cameraDeviceInfoDao;
        }
        synchronized (this) {
            if (this.cameraDeviceInfoDao == null) {
                this.cameraDeviceInfoDao = new CameraDeviceDao(this);
            }
        }
        return this.cameraDeviceInfoDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final CameraNameDao cameraNameDao() {
        if (this.cameraNameDao != null) {
            return this.cameraNameDao;
        }
        synchronized (this) {
            if (this.cameraNameDao == null) {
                this.cameraNameDao = new CameraNameDao(this);
            }
        }
        return this.cameraNameDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final CameraSettingDao cameraSettingDao() {
        if (this.cameraSettingDao != null) {
            return this.cameraSettingDao;
        }
        synchronized (this) {
            if (this.cameraSettingDao == null) {
                this.cameraSettingDao = new CameraSettingDao(this);
            }
        }
        return this.cameraSettingDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final MarkerInterface markerInterface() {
        // Returns the CameraHardwareInfoDaoImpl kept in cameraHardwareInfoDao, typed as its
        // MarkerInterface.
        if (this.cameraHardwareInfoDao != null) {
            return this.cameraHardwareInfoDao;
        }
        synchronized (this) {
            if (this.cameraHardwareInfoDao == null) {
                this.cameraHardwareInfoDao = new CameraHardwareInfoDaoImpl(this);
            }
        }
        return this.cameraHardwareInfoDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final RestrictDao restrictDao() {
        // RestrictDao is served by the RestrictDaoImpl2 in pendingRidDaoImpl, while daoMarker
        // below serves the RestrictDaoImpl in electronicFenceDao.
        if (this.pendingRidDaoImpl != null) {
            return this.pendingRidDaoImpl;
        }
        synchronized (this) {
            if (this.pendingRidDaoImpl == null) {
                this.pendingRidDaoImpl = new RestrictDaoImpl2(this);
            }
        }
        return this.pendingRidDaoImpl;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final DaoMarker daoMarker() {
        if (this.electronicFenceDao != null) {
            return this.electronicFenceDao;
        }
        synchronized (this) {
            if (this.electronicFenceDao == null) {
                this.electronicFenceDao = new RestrictDaoImpl(this);
            }
        }
        return this.electronicFenceDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final GripperDeviceDao gripperDeviceDao() {
        // The GripperDeviceDao lives in planeInfoDao, and planeDao below uses osdInfoDao.
        if (this.planeInfoDao != null) {
            return this.planeInfoDao;
        }
        synchronized (this) {
            if (this.planeInfoDao == null) {
                this.planeInfoDao = new GripperDeviceDao(this);
            }
        }
        return this.planeInfoDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final PlaneDao planeDao() {
        if (this.osdInfoDao != null) {
            return this.osdInfoDao;
        }
        synchronized (this) {
            if (this.osdInfoDao == null) {
                this.osdInfoDao = new PlaneDao(this);
            }
        }
        return this.osdInfoDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final FlightParamConverter flightParamConverter() {
        // FlightParamConverter is cached in gripperDao.
        if (this.gripperDao != null) {
            return this.gripperDao;
        }
        synchronized (this) {
            if (this.gripperDao == null) {
                this.gripperDao = new FlightParamConverter(this);
            }
        }
        return this.gripperDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final StreamPushSettingsLoader streamPushSettingsLoader() {
        // StreamPushSettingsLoader is cached in presetPointDao.
        if (this.presetPointDao != null) {
            return this.presetPointDao;
        }
        synchronized (this) {
            if (this.presetPointDao == null) {
                this.presetPointDao = new StreamPushSettingsLoader(this);
            }
        }
        return this.presetPointDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final ParamDao paramDao() {
        // ParamDao is served by the ParamDaoImpl in restrictVersionDaoImpl.
        if (this.restrictVersionDaoImpl != null) {
            return this.restrictVersionDaoImpl;
        }
        synchronized (this) {
            if (this.restrictVersionDaoImpl == null) {
                this.restrictVersionDaoImpl = new ParamDaoImpl(this);
            }
        }
        return this.restrictVersionDaoImpl;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final MissionDaoHolder missionDaoHolder() {
        // MissionDaoHolder is cached in streamPushDao.
        if (this.streamPushDao != null) {
            return this.streamPushDao;
        }
        synchronized (this) {
            if (this.streamPushDao == null) {
                this.streamPushDao = new MissionDaoHolder(this);
            }
        }
        return this.streamPushDao;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final PresetGroupDao presetGroupDao() {
        // PresetGroupDao is served by the CameraSettingDaoImpl in presetGroupDaoImpl.
        if (this.presetGroupDaoImpl != null) {
            return this.presetGroupDaoImpl;
        }
        synchronized (this) {
            if (this.presetGroupDaoImpl == null) {
                this.presetGroupDaoImpl = new CameraSettingDaoImpl(this);
            }
        }
        return this.presetGroupDaoImpl;
    }

    @Override // biz.selrevio.pilot.airspace.database.AppDatabase
    public final CameraDatabase cameraDatabase() {
        if (this.meteorologicalDao != null) {
            return this.meteorologicalDao;
        }
        synchronized (this) {
            if (this.meteorologicalDao == null) {
                CameraDatabase cameradatabase = new CameraDatabase(0);
                new PresetInsertionAdapter(this, 0);
                new PresetInsertionAdapter(this, 1);
                // The field is written only after the object is built, so a thread on the unlocked
                // path sees either null or the finished instance.
                this.meteorologicalDao = cameradatabase;
            }
        }
        return this.meteorologicalDao;
    }
}
