/*
 * Bundles an AccountIdentifier with a scope string and an integer request code for parceling. Only
 * the account goes through J_2.j; scope and code are stored as given. writeToParcel writes the
 * nested account as tag 1 with the caller's flags, then scope, then the code as a 4-byte field.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import com.google.common.util.concurrent.s_2;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class AccountRequest extends ParcelableBase {
  public static final Parcelable.Creator<AccountRequest> CREATOR = new SignInParcelCreator(0);
  public final AccountIdentifier account;
  public final String scope;
  public final int requestCode;

  public AccountRequest(AccountIdentifier account, String scope, int requestCode) {
    J_2.j(account);
    this.account = account;
    this.scope = scope;
    this.requestCode = requestCode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AccountRequest)) {
      return false;
    }
    AccountRequest accountRequest = (AccountRequest) obj;
    return J_2.m(this.account, accountRequest.account)
           && J_2.m(this.scope, accountRequest.scope)
           && this.requestCode == accountRequest.requestCode;
  }

  @Override
  public final int hashCode() {
    // requestCode is left out of the hash. Objects that are equal still share account and scope,
    // so they hash alike, while requests that differ only by code collide.
    return Arrays.hashCode(new Object[] {this.account, this.scope});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // V opens the object header and Y closes it at the returned position.
    int start = s_2.V(20293, parcel);
    s_2.P(parcel, 1, this.account, i, false);
    s_2.Q(parcel, 2, this.scope, false);
    // Header for a 4-byte field, followed by its value.
    s_2.Z(parcel, 3, 4);
    parcel.writeInt(this.requestCode);
    s_2.Y(start, parcel);
  }
}
