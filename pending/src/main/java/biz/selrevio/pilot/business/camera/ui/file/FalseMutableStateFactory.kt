package biz.selrevio.pilot.business.camera.ui.file

/**
 * 创建初始为 false 的 MutableState 实例
 */
object FalseMutableStateFactory : callbacks.NoArgAction<androidx.compose.runtime.x1<Boolean>> {
    override fun invoke(): androidx.compose.runtime.x1<Boolean> {
        // Starts as false, so any read before the first write sees false.
        return settings.AppSettingScreens.createMutableState(false, androidx.compose.runtime.y4.a)
    }
}
