package rid.report

/**
 * Written for the rebuild (missing from the first commit): the header sent with each UOM
 * remote-ID report (identity of the aircraft and the report), empty until the flight's identity
 * is known. The terrain height is updated as terrain reports arrive.
 */
data class UomHeaderV2(
    val uasId: String = "",
    val serialNumber: String = "",
    val messageType: Int = 0,
    val uasModel: String = "",
    val version: Int = 0,
) {
    var terrainHeight: Int = 0
}
