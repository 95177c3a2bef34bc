package biz.selrevio.pilot.airspace.database

/**
 * Written for the rebuild (missing from the first commit): the members of the weather-record DAO
 * (`meteorological_data`) that `MeteoRepository` calls. The shrunk build kept its type only as the
 * empty `PresetGroupDao` (what `AppDatabase.presetGroupDao()` hands to the repository), which now
 * extends this, and its implementation as `CameraSettingDaoImpl` (the `MeteorologicalDataDao_Impl`
 * the repository's coroutines cast to), which runs the queries through `WeatherRecordQuery`.
 * The statements were worked out from the calls: ranges are inclusive, pages ascend by timestamp.
 */
interface MeteorologicalDataDao {

    /** Inserts all [records] in one transaction. */
    suspend fun insertAll(records: List<MeteorologicalEntity>)

    /** `DELETE FROM meteorological_data` */
    suspend fun deleteAll()

    /** `SELECT COUNT(*) FROM meteorological_data` */
    suspend fun getRecordCount(): Long

    /**
     * `SELECT * FROM meteorological_data WHERE timestamp BETWEEN :from AND :to AND timestamp > :afterTs
     * ORDER BY timestamp ASC LIMIT :limit`
     */
    suspend fun getRecordsAfter(from: Long, to: Long, afterTs: Long, limit: Int): List<MeteorologicalEntity>

    /** As [getRecordsAfter], leaving out the rows whose timestamp is in [excluded]. */
    suspend fun getRecordsAfterExcluding(
        from: Long, to: Long, afterTs: Long, excluded: List<Long>, limit: Int
    ): List<MeteorologicalEntity>
}
