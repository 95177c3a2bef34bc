/*
 * Supplies a fixed progress value as a () -> Float lambda for LinearProgressIndicator.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

/**
 * 写参数进度提供者
 *
 * @property writeProgress 写参数进度
 */
class WriteProgressProvider(val writeProgress: Float) : () -> Float {

    override fun invoke(): Float {
        return writeProgress
    }
}
