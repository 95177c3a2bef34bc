package rid.report

/**
 * Written for the rebuild (missing from the first commit): the operation status reported for the flight in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * NOT_REPORTED (0), ON_GROUND (1) and IN_AIR (2), the codes of the operational status in remote-ID messages (undeclared, ground, airborne).
 */
enum class RunStatus(val value: Int) {
    NOT_REPORTED(0),
    ON_GROUND(1),
    IN_AIR(2),
}
