/*
 * Stand-in for Google's credential provider (androidx.credentials' Play services provider, which
 * needs Google Play services on the device): a CredentialProvider that answers a
 * GetCredentialRequest carrying a Google option (GetSignInWithGoogleOption or GetGoogleIdOption)
 * with a GoogleIdTokenCredential for one local account, as if the user had picked it in the
 * account sheet. Its ID token is an unsigned JWT carrying the account's claims (sub, email, name,
 * and aud = the option's server client id), which the Firebase Auth stand-in reads.
 * CredentialManager finds it the way it finds the Play services provider: the manifest's service
 * LocalCredentialProviderHolder carries meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY naming
 * this class. CredentialManager asks such providers on Android 13 and older, and on 14 and newer
 * only when the platform has no credential service; the Robolectric host (SDK 35) has one with no
 * provider behind it, so a run first turns it off with
 * ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false).
 */
package stubs

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IBinder
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

class LocalGoogleCredentialProvider(context: Context) : CredentialProvider {

    /**
     * Always true, where the Play services provider reports availability only when Google Play
     * services can be used on the device.
     */
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val clientId = request.credentialOptions.firstNotNullOfOrNull {
            when (it) {
                is GetSignInWithGoogleOption -> it.serverClientId
                is GetGoogleIdOption -> it.serverClientId
                else -> null
            }
        }
        // No account sheet is shown and the cancellation signal is ignored: the one local account
        // is returned at once.
        executor.execute {
            if (clientId == null) {
                callback.onError(NoCredentialException("No Google sign-in option in the request"))
            } else {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(LOCAL_EMAIL)
                    .setDisplayName(LOCAL_NAME)
                    .setIdToken(idToken(clientId))
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        // Every create request fails, whereas the Play services provider can save passwords and
        // passkeys.
        executor.execute { callback.onError(CreateCredentialUnsupportedException("The local account cannot store credentials")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    /** An unsigned JWT ("alg": "none") with the local account's claims for [clientId]. */
    private fun idToken(clientId: String): String {
        // This token is unsigned, unlike the signed ID tokens Google issues.
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", clientId)
            .put("sub", LOCAL_SUBJECT)
            .put("email", LOCAL_EMAIL)
            .put("email_verified", true)
            .put("name", LOCAL_NAME)
        return listOf(JSONObject().put("alg", "none").put("typ", "JWT"), claims)
            .joinToString(".", postfix = ".") { encode(it.toString()) }
    }

    private fun encode(text: String) =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        const val LOCAL_SUBJECT = "100000000000000000001"
        const val LOCAL_EMAIL = "local.user@example.com"
        const val LOCAL_NAME = "Local User"
    }
}

/** The manifest entry that carries the provider's meta-data; it is never started or bound. */
class LocalCredentialProviderHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
