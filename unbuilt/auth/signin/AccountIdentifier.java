/*
 * Holds a trimmed account id and a secret as an immutable parcelable value. The constructor calls
 * J_2 checks before storing each value. Equality and hashing use both fields, and writeToParcel
 * emits them as tags 1 and 2.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import com.google.common.util.concurrent.s_2;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class AccountIdentifier extends ParcelableBase {
  /**
   * SignInParcelCreator index 3. The other classes here that use this creator take 0, 1 and 2.
   */
  public static final Parcelable.Creator<AccountIdentifier> CREATOR = new SignInParcelCreator(3);
  public final String accountId;
  public final String secret;

  public AccountIdentifier(String accountId, String secret) {
    J_2.k(accountId, "Account identifier cannot be null");
    // The trimmed id is what gets stored, so " abc " and "abc" give equal objects with the same
    // hash.
    String trimmedId = accountId.trim();
    J_2.g(trimmedId, "Account identifier cannot be empty");
    this.accountId = trimmedId;
    J_2.f(secret);
    this.secret = secret;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AccountIdentifier)) {
      return false;
    }
    AccountIdentifier accountIdentifier = (AccountIdentifier) obj;
    return J_2.m(this.accountId, accountIdentifier.accountId)
           && J_2.m(this.secret, accountIdentifier.secret);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {this.accountId, this.secret});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // V opens the object header and Y closes it at the returned position.
    int start = s_2.V(20293, parcel);
    s_2.Q(parcel, 1, this.accountId, false);
    s_2.Q(parcel, 2, this.secret, false);
    s_2.Y(start, parcel);
  }
}
