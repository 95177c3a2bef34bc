package biz.selrevio.pilot.airspace.database

/**
 * Written for the rebuild (missing from the first commit): the counts of one CSV export, all rows
 * and those from the MMKV buffer and from Room, and the number of Room page queries.
 */
data class CsvExportStats(val totalRows: Int, val mmkvRows: Int, val roomRows: Int, val pageQueries: Int)
