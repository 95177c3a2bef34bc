package biz.selrevio.pilot.airspace.database

/**
 * Written for the rebuild (missing from the first commit): the type of the `ElectronicFence` DAO
 * (implemented by RestrictDaoImpl). No caller in the build uses a member of it.
 */
interface DaoMarker
