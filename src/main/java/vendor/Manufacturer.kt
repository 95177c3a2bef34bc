package vendor

/**
 * Written for the rebuild (missing from the first commit): the maker whose protocol a link or
 * file transfer speaks. PIX for the flight-controller links (UDP, TCP, serial, Bluetooth, USB
 * configs), SIYI for the RCU/air-unit file transfer (TransferSession). Only the constants the
 * code names.
 */
enum class Manufacturer {
    PIX,
    SIYI,
}
