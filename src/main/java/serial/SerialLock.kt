package serial

/**
 * The camera models whose firmware is upgraded through the camera's own connected client (its
 * control link) instead of the separate file-transfer client; the upgrade and connect checks of
 * the camera settings ask it by model code. Written from its callers (CameraSettingViewModel,
 * ConnectCheckAction): no file of the first commit names such a model, so none is listed and
 * every model takes the file-transfer path.
 */
object SerialLock {
    private val models: Set<Int> = emptySet()

    /** Whether the model's firmware goes through the connected client. */
    @JvmStatic
    fun isLocked(model: Int?): Boolean = model != null && model in models

    /** The same check under the name the connect check uses: such a camera needs only a control address. */
    @JvmStatic
    fun isSerialModel(model: Int?): Boolean = isLocked(model)
}
