package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.airspace.database.CameraHardwareInfoDaoImpl;
import biz.selrevio.pilot.airspace.database.MeteorologicalEntity;
import biz.selrevio.pilot.airspace.database.RestrictDaoImpl;
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence;
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo;
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictVersion;

/**
 * The app's Room insertion adapters, merged by R8 into one class (the shrunk build placed it in this
 * package) and told apart by a variant number given with the DAO that owns it. Only the variants
 * whose DAOs are in the build are written here: 8 is the insert half of CameraHardwareInfoDaoImpl's
 * upsert (the columns of the CameraHardwareInfo table in AppDatabaseOpenHelperDelegate); 9 is the
 * insert half of RestrictDaoImpl's ElectronicFence upsert (the fence stored through the DAO's
 * FenceConverter, as the update half RestrictEntityAdapter binds it); 13 is
 * ParamDaoImpl's insert of a RestrictVersion (its `upsert`, so a row given with its id replaces it);
 * 11 is CameraSettingDaoImpl's insert of a MeteorologicalEntity (the `meteorological_data` columns,
 * a null reading bound as NULL).
 */
public final class MergedInsertionAdapter extends EntityInsertionAdapter {
    public final int variant;
    public final Object dao;

    public MergedInsertionAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 8:
                return "INSERT INTO `CameraHardwareInfo` (`manufacturer`,`name`,`model`,`parameters`,`uid`) VALUES (?,?,?,?,nullif(?, 0))";
            case 9:
                return "INSERT INTO `ElectronicFence` (`id`,`name`,`fenceType`,`fenceAction`,`maxAlt`,`minAlt`,`fence`,`createdTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT INTO `meteorological_data` (`id`,`timestamp`,`relativeWindDirection`,`relativeWindSpeed`,`temperature`,`humidity`,`pressure`,`electronicCompass`,`positioningStatus`,`speed`,`heading`,`longitude`,`latitude`,`visibility`,`trueWindSpeed`,`trueWindDirection`,`altitude`,`dustConcentration`,`pm1_0`,`pm10`,`uvRadiation`,`uvIndex`,`illuminance`,`dailyRadiation`,`solarRadiationPower`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `RestrictVersion` (`id`,`country`,`version`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
            default:
                throw new IllegalStateException("insertion adapter variant " + this.variant + " is not in the build");
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 8:
                CameraHardwareInfo info = (CameraHardwareInfo) entity;
                statement.bindLong(1, info.getManufacturer());
                statement.bindString(2, info.getName());
                statement.bindLong(3, info.getModel());
                statement.bindString(4, ((CameraHardwareInfoDaoImpl) this.dao).cameraHardwareInfoConverter.cameraHardwareParameterToString(info.getParameters()));
                statement.bindLong(5, info.getUid());
                return;
            case 9:
                ElectronicFence fence = (ElectronicFence) entity;
                statement.bindLong(1, fence.getId());
                statement.bindString(2, fence.getName());
                statement.bindLong(3, fence.getFenceType());
                statement.bindLong(4, fence.getFenceAction());
                statement.bindLong(5, fence.getMaxAlt());
                statement.bindLong(6, fence.getMinAlt());
                statement.bindString(7, ((RestrictDaoImpl) this.dao).fenceConverter.fromFence(fence.getFence()));
                statement.bindLong(8, fence.getCreatedTime());
                statement.bindLong(9, fence.getUpdateTime());
                return;
            case 11: {
                MeteorologicalEntity e = (MeteorologicalEntity) entity;
                statement.bindLong(1, e.getId());
                statement.bindLong(2, e.getTimestamp());
                Object[] readings = {e.getRelativeWindDirection(), e.getRelativeWindSpeed(), e.getTemperature(), e.getHumidity(),
                        e.getPressure(), e.getElectronicCompass(), e.getPositioningStatus(), e.getSpeed(), e.getHeading(),
                        e.getLongitude(), e.getLatitude(), e.getVisibility(), e.getTrueWindSpeed(), e.getTrueWindDirection(),
                        e.getAltitude(), e.getDustConcentration(), e.getPm1_0(), e.getPm10(), e.getUvRadiation(), e.getUvIndex(),
                        e.getIlluminance(), e.getDailyRadiation(), e.getSolarRadiationPower()};
                for (int i = 0; i < readings.length; i++) {
                    Object value = readings[i];
                    if (value == null) {
                        statement.bindNull(i + 3);
                    } else if (value instanceof Integer) {
                        statement.bindLong(i + 3, (Integer) value);
                    } else {
                        statement.bindDouble(i + 3, ((Number) value).doubleValue());
                    }
                }
                return;
            }
            case 13:
                RestrictVersion restrictVersion = (RestrictVersion) entity;
                statement.bindLong(1, restrictVersion.getId());
                statement.bindString(2, restrictVersion.getCountry());
                statement.bindLong(3, restrictVersion.getVersion());
                statement.bindLong(4, restrictVersion.getUpdateTime());
                return;
            default:
                throw new IllegalStateException("insertion adapter variant " + this.variant + " is not in the build");
        }
    }
}
