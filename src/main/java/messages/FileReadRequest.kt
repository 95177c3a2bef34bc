package messages

/**
 * Written for the rebuild (missing from the first commit): a decoded DroneCAN file.Read request,
 * the byte offset to read from and the file path the node asked for.
 */
data class FileReadRequest(val offset: Long, val path: String)
