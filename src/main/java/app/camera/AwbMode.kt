package app.camera

/**
 * The camera's white-balance mode (ISP parameter AWB_MODE), sent and read back by ordinal. The first commit names only
 * AUTO (the view model's default); the other modes are not shown.
 */
enum class AwbMode {
    AUTO
}
