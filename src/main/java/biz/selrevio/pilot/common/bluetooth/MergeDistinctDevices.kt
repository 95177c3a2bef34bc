package biz.selrevio.pilot.common.bluetooth

/** Concatenates both device lists and keeps only the first entry per address. */
class MergeDistinctDevices {
    suspend fun merge(
        already: List<BluetoothDeviceInfo>,
        scanned: List<BluetoothDeviceInfo>,
    ): List<BluetoothDeviceInfo> {
        val seen = hashSetOf<String>()
        // Scanned entries come first, so on a duplicate address they win: scanned [A2] plus
        // already [A1, B] gives [A2, B].
        return (scanned + already).filter { seen.add(it.address) }
    }
}
