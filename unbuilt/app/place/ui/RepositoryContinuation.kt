/*
 * Holds the state of a suspended call to repository.b. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls b again with this continuation, so the call can resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.place.ui

import com.rallenex.app.domain.model.Place
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryContinuation(
    val repository: I6.H_2,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var owner: I6.H_2? = null
    var places: List<Place>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.b(null, this)
    }
}
