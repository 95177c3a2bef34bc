package biz.selrevio.pilot.airspace.database;

/**
 * Declares no methods. It is used as the return type of getPresetGroupDao and as a key in the
 * converter map.
 */
public interface PresetGroupDao {
}
