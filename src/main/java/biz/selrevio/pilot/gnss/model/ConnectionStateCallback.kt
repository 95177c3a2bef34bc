package biz.selrevio.pilot.gnss.model

/**
 * 连接状态回调封装类
 */
internal class ConnectionStateCallback(
    private val externalCallback: ((Boolean, String?) -> Unit)?,
    private val onConnection: (GnssConnectable) -> Unit,
    private val controller: GnssConnectionController,
) : (Boolean, String?) -> Unit {

    /**
     * The external callback sees every state change, failures included, and runs before
     * onConnection. The clients report a null message when they connect.
     */
    override fun invoke(isConnected: Boolean, msg: String?) {
        // 触发外部回调
        externalCallback?.invoke(isConnected, msg)
        // 如果连接成功，则执行连接方法
        if (isConnected) {
            // onConnection runs only on success, and receives controller.connectionImpl.
            controller.connectionImpl.apply {
                onConnection.invoke(this)
            }
        }
    }
}
