package app.transfer

/**
 * Written for the rebuild (missing from the first commit): the port a TransferSession goes over.
 * Only UDP is named by the code (the transport factory throws for any other type).
 */
enum class TransportType {
    UDP,
}
