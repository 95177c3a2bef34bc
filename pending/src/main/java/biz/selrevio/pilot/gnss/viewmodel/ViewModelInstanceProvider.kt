package biz.selrevio.pilot.gnss.viewmodel

/**
 * ViewModel 实例提供函数
 *
 * 为指定 ViewModel 创建 RtkRtcmListener 实例
 */
class ViewModelInstanceProvider(private val viewModel: RTKControlViewModel) : () -> RtkRtcmListener {
    /**
     * Builds a new listener on every call; nothing is cached between calls.
     */
    override fun invoke(): RtkRtcmListener {
        return RtkRtcmListener(viewModel)
    }
}
