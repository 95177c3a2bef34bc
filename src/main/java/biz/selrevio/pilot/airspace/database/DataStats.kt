package biz.selrevio.pilot.airspace.database

/**
 * Written for the rebuild (missing from the first commit): the stored-data summary of
 * `MeteoRepository.getStorageInfo`, the Room row count and its estimated size as text.
 */
data class DataStats(val recordCount: Long, val dataSize: String)
