/*
 * Builds a callback task from the executor and callback each time it is invoked, and runs it
 * unless the companion's isCancelled check reports the signal as cancelled. The Void result
 * argument is ignored.
 */
package app.dispatch

import android.os.CancellationSignal

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import credential.CredentialCallback

import java.util.concurrent.Executor

import kotlin.jvm.internal.Lambda

class CredentialCancelLambda(
    val signal: CancellationSignal,
    val executor: Executor,
    val callback: CredentialCallback,
) : Lambda<Unit>(1), (Void?) -> Unit {

    override fun invoke(result: Void?): Unit {
        val companion: PlayServicesCompanion = CredentialProviderPlayServicesImpl.Companion
        val callbackTask = CallbackTask(0, executor, callback)
        if (!PlayServicesCompanion.isCancelled(signal)) {
            callbackTask.invoke()
        }
        return Unit
    }
}
