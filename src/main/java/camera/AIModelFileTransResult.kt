package camera

/**
 * Written for the rebuild (missing from the first commit): the result byte of the camera's AI model
 * file transfer report (0xaf), looked up by its value; no match gives null. No file of the first
 * commit names a result or its value, so none is known.
 */
enum class AIModelFileTransResult(val value: Int) {
    ;
}
