package biz.selrevio.protocol.bu.rcu

/**
 * Data transfer (serial pass-through) link of the remote controller. Command 20 carries one
 * triple per link, decoded by its index (ordinal); the CAN link follows the triples.
 */
enum class DataTransferType {
    DATA_TRANSFER_1,
    DATA_TRANSFER_2,
    CAN_DATA_TRANSFER,
}
