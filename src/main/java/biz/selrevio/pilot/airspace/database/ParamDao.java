package biz.selrevio.pilot.airspace.database;

/**
 * Declares no queries. ParamDaoImpl only keeps a database and an insertion adapter.
 */
public interface ParamDao {
}
