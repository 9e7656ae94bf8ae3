/*
 * Wraps MeasurementApi calls as futures. registerSource, registerTrigger and fetchApiStatus each
 * create a fresh coroutine scope on DispatcherHolder.dispatcher. They start the API call through
 * CoroutineLauncher.startAsync and hand the running result to FutureAdapters.toFuture. The only
 * state shared between calls is the measurementApi instance.
 */
package app.measurement

import adapters.FutureAdapters
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.y_2
import coroutine.CoroutineLauncher
import coroutine.DispatcherHolder
import coroutine.ScopeFactory
import measurement.DeletionRequest
import measurement.MeasurementApi
import measurement.SourceRegistrationRequest
import measurement.TriggerRegistrationRequest

// Each call runs the measurement API on a new coroutine scope and exposes its result as a future.
class MeasurementManagerImpl(val measurementApi: MeasurementApi) {
    /**
     * event may be null and is passed to the API unchanged.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): y_2 {
        return FutureAdapters.toFuture(CoroutineLauncher.startAsync(ScopeFactory.create(DispatcherHolder.dispatcher), null, { measurementApi.registerSource(attributionSource, event) }, 3))
    }

    fun registerTrigger(trigger: Uri): y_2 {
        return FutureAdapters.toFuture(CoroutineLauncher.startAsync(ScopeFactory.create(DispatcherHolder.dispatcher), null, { measurementApi.registerTrigger(trigger) }, 3))
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): y_2 {
        throw NullPointerException()
    }

    fun registerSourceRequest(request: SourceRegistrationRequest): y_2 {
        throw NullPointerException()
    }

    fun registerTriggerRequest(request: TriggerRegistrationRequest): y_2 {
        throw NullPointerException()
    }

    /**
     * The scope is created anew on each call, so nothing outlives the returned future.
     */
    fun fetchApiStatus(): y_2 {
        return FutureAdapters.toFuture(CoroutineLauncher.startAsync(ScopeFactory.create(DispatcherHolder.dispatcher), null, { measurementApi.fetchApiStatus() }, 3))
    }
}
