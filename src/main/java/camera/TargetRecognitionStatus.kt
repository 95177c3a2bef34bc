package camera

/**
 * Written for the rebuild (missing from the first commit): the target recognition status of the
 * camera's AI reply (0xf1, sub-command 2), looked up by its value; an unknown value is reported as
 * null. No file of the first commit names a status or its value, so none is known.
 */
enum class TargetRecognitionStatus(val value: Int) {
    ;
}
