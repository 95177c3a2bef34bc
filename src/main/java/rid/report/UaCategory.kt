package rid.report

/**
 * Written for the rebuild (missing from the first commit): the aircraft's weight class in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * SMALL (3, after micro 1 and light 2; 0 stands for undeclared).
 */
enum class UaCategory(val value: Int) {
    SMALL(3),
}
