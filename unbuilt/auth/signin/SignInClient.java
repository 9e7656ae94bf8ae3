/*
 * Declares sign-in operations: two that start asynchronously and return a Task, one that
 * synchronously pulls a SignInCredential out of an Intent and may throw ApiException, and
 * sign-out.
 */
package auth.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient {
  Task beginSignIn(BeginSignInRequest request);

  Task getSignInIntent(SignInRequest signInRequest);

  SignInCredential getSignInCredentialFromIntent(Intent intent) throws ApiException;

  Task signOut();
}
