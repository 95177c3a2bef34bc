/*
 * Coroutine body that fills selectedItems from value, either as the bit indices of a mask or as
 * the value itself. invoke builds a fresh copy through create and runs invokeSuspend with Unit.
 * invokeSuspend finishes without suspending and accepts only label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class BitmaskSelectionEffect(private val isBitMask:Boolean, private val value:Float, private val selectedItems:SnapshotStateList<Float>, completion:Continuation<Any?>?):SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any?{

    private var label = 0

    override operator fun invoke(`$this$LaunchedEffect`:CoroutineScope, completion:Continuation<Unit>):Any? {
        return (create(`$this$LaunchedEffect`, completion) as BitmaskSelectionEffect).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value:Any?, completion:Continuation<*>):Continuation<Unit> {
        return BitmaskSelectionEffect(isBitMask, this.value, selectedItems, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(`$result`:Result<Any?>):Any? {
        if(this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        `$result`.getOrThrow()
        if(isBitMask) {
            // Each set bit of the mask selects its bit index; an empty mask selects index 0.
            var mask = value.toInt()
            var bitIndex = 0
            val bitIndices:Iterable<Int>
            if(mask == 0) {
                bitIndices = listOf(0)
            } else {
                val list = ArrayList<Int>()
                while (mask > 0) {
                    if((mask and 1) != 0) {
                        list.add(bitIndex)
                    }
                    mask = mask ushr 1
                    bitIndex++
                }
                bitIndices = list
            }

            // Indices are appended as floats, and entries already in selectedItems stay in place.
            for (index in bitIndices) {
                selectedItems.add(index.toFloat())
            }
        } else {
            selectedItems.add(value)
        }

        return Unit
    }

}
