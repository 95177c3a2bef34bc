package rid.report

/**
 * Written for the rebuild (missing from the first commit): the header sent with each UOM
 * remote-ID report (identity of the aircraft, its model and the report), empty until the flight's
 * identity is known. The model is set when the report is built, the flight id when a flight
 * starts, and the terrain height as terrain reports arrive (fields, as Java writes them).
 */
data class UomHeaderV2(
    val uasId: String = "",
    val serialNumber: String = "",
    val messageType: Int = 0,
    var uasModel: String = "",
    val version: Int = 0,
) {
    @JvmField
    var flightId: String = ""

    @JvmField
    var terrainHeight: Int = 0
}
