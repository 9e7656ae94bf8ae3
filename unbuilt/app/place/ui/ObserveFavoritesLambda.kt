/*
 * Runs a suspending call as a state machine. Label 0 starts collecting
 * vm.placeRepository.favoriteDao.observeAll() and moves to label 1 before the call, so a resume
 * after suspension enters label 1, which only rethrows a failure and returns Unit. Any other label
 * throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.place.ui

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Collects the repository's observeAll() flow with a collector bound to the view model. */
class ObserveFavoritesLambda(
    val vm: HomeViewModel,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ObserveFavoritesLambda(vm, completion as Continuation<Any?>)
    }

    /**
     * invoke builds a fresh instance through create and runs it, so every call begins at label 0
     * with its own continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as Continuation<Any?>
        return (create(p1, continuation) as ObserveFavoritesLambda).invokeSuspend(Unit)
    }

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                val collectResult = vm.placeRepository.favoriteDao.observeAll().a(J1.y_2(I6.H_2(vm, 5), 1), this)
                // COROUTINE_SUSPENDED is passed up so the caller suspends; otherwise collection
                // has already ended and Unit is returned.
                if (collectResult == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
