package biz.selrevio.pilot.airspace.database;

/**
 * The weather-record DAO: it is used as the return type of getPresetGroupDao and as a key in the
 * converter map; its members (dropped by the shrunk build) are declared in MeteorologicalDataDao.
 */
public interface PresetGroupDao extends MeteorologicalDataDao {
}
