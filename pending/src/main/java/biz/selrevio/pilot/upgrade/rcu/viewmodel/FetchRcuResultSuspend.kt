package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.rcu.RcuServiceController

/**
 * 辅助挂起函数：挂起调用 fetchResult() 并返回其结果
 */

 suspend fun `FetchRcuResultSuspend`(rcuController: RcuServiceController) =
    rcuController.fetchResult()
