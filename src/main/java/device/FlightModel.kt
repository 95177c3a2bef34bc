package device

/**
 * Written for the rebuild (missing from the first commit): the flight-controller models a SIYI CAN node names after
 * the last ':' of its device name; [value] is the product id sent to the upgrade server. The code names only
 * [UNKNOW], the fall-back for a name that matches no model; its id is a placeholder.
 */
enum class FlightModel(val value: Int) {
    UNKNOW(0)
}
