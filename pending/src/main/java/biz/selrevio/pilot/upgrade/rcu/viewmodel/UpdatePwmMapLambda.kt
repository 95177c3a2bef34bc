package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.PWMChannel
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.RCChannel

/**
 * 通道映射更新操作
 *
 * 修改指定 PWM 通道与 RC 通道的映射关系，并将设置下发到 RCU，
 * 同时更新界面状态中对应通道的映射。
 *
 * @param pwmChannel  要映射的 PWM 通道
 * @param channel     新映射到的 RC 通道
 */
class UpdatePwmMapLambda(
    private val pwmChannel: PWMChannel,
    private val channel: RCChannel,
    private val viewModel: ReceiverSettingViewModel,
)  : Function0<Unit> {

    override fun invoke() {
        // 通过 RCU 服务将映射配置下发到 RCU
        viewModel.rcuServiceController?.service ?.setPwmMap(PWMMapInfo(pwmChannel, channel))

        // Only entries with a matching pwmChannel change; if none match, the new list equals the
        // old one.
        viewModel.receiversState.value= viewModel.receiversState.value.map {
            if(it.pwmChannel==pwmChannel) PWMMapInfo(it.pwmChannel, channel) else it
        }
    }
}
