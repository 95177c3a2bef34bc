package messages

/**
 * Written for the rebuild (missing from the first commit): the DroneCAN data type signatures that
 * seed the transfer CRC of multi-frame transfers (GetNodeInfo and file.Read).
 */
enum class DataType(val value: Long) {
    NODE_INFO(0xee468a8121c46a9eUL.toLong()),
    FILE_READ(0x8dcdca939f33f678UL.toLong()),
}
