package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * 从 RCU 服务端持续收集校准步骤数据
 *
 * 先对 RCU 服务调用 setLock(true)，再收集 dialCalibrationStep 中的校准步骤数据，
 * 交由 [CalibrationStepCollector] 处理。该收集不会自行结束。
 */
 suspend fun CalibrationViewModel.CollectCalibrationSuspend() {
    val controller = rcuServiceController ?: return
    controller.service?.setLock(true)
    // When this returns, setLock(true) has already been sent.
    val sharedFlow = controller.dialCalibrationStep ?: return
    // This call only ends when the coroutine is cancelled.
    sharedFlow.collect(CalibrationStepCollector(viewModel = this@CollectCalibrationSuspend))
}
