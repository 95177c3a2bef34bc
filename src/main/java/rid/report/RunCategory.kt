package rid.report

/**
 * Written for the rebuild (missing from the first commit): the operation category of the flight in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * OPEN (1; 0 stands for undeclared).
 */
enum class RunCategory(val value: Int) {
    OPEN(1),
}
