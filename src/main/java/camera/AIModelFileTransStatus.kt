package camera


/**
 * Written for the rebuild (missing from the first commit): the camera's AI model file transfer
 * report as the control parser builds it: whether it succeeded, the transfer result (null when the
 * reply carries none) and the two-byte name (null when absent).
 */
class AIModelFileTransStatus(
    @JvmField val success: Boolean,
    @JvmField val result: AIModelFileTransResult?,
    @JvmField val name: String?,
)
