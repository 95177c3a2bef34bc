/*
 * Returns a fresh MutableState holding false on each call; under structural equality, writing an
 * equal value does not count as a change.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 创建初始为 false 的 MutableState 实例
 */
object FalseMutableStateFactory : () -> androidx.compose.runtime.MutableState<Boolean> {
    override fun invoke(): androidx.compose.runtime.MutableState<Boolean> {
        return androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
    }
}
