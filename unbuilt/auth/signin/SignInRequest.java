/*
 * Describes a sign-in request: a server client id, three further strings stored as given, an
 * account-display flag and an integer mode. The constructor passes only serverClientId through
 * J_2.j. Equality and hashing cover five of the six fields and leave out sessionId, while
 * writeToParcel emits all six as tags 1 to 6.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import com.google.common.util.concurrent.s_2;

import creators.IndexedCreator;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class SignInRequest extends ParcelableBase {
  /**
   * Built by IndexedCreator with index 23.
   */
  public static final Parcelable.Creator<SignInRequest> CREATOR = new IndexedCreator(23);
  public final String serverClientId;
  public final String nonce;
  public final String sessionId;
  public final String hostedDomain;
  public final boolean showAccounts;
  public final int mode;

  public SignInRequest(
      String serverClientId,
      String nonce,
      String sessionId,
      String hostedDomain,
      boolean showAccounts,
      int mode) {
    J_2.j(serverClientId);
    this.serverClientId = serverClientId;
    this.nonce = nonce;
    this.sessionId = sessionId;
    this.hostedDomain = hostedDomain;
    this.showAccounts = showAccounts;
    this.mode = mode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SignInRequest)) {
      return false;
    }
    SignInRequest signInRequest = (SignInRequest) obj;
    String otherServerClientId = signInRequest.serverClientId;
    // sessionId is not compared, so two requests that differ only in session id are equal.
    // hashCode leaves it out too, which keeps the two methods consistent.
    return J_2.m(this.serverClientId, otherServerClientId)
           && J_2.m(this.hostedDomain, signInRequest.hostedDomain)
           && J_2.m(this.nonce, signInRequest.nonce)
           && J_2.m(Boolean.valueOf(this.showAccounts), Boolean.valueOf(signInRequest.showAccounts))
           && this.mode == signInRequest.mode;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(
        new Object[] {
          this.serverClientId,
          this.nonce,
          this.hostedDomain,
          Boolean.valueOf(this.showAccounts),
          Integer.valueOf(this.mode)
        });
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // V opens the object header and Y closes it at the returned position.
    int start = s_2.V(20293, parcel);
    s_2.Q(parcel, 1, this.serverClientId, false);
    s_2.Q(parcel, 2, this.nonce, false);
    s_2.Q(parcel, 3, this.sessionId, false);
    s_2.Q(parcel, 4, this.hostedDomain, false);
    // Header for a 4-byte field, followed by its value.
    s_2.Z(parcel, 5, 4);
    // The boolean travels as a 4-byte int: true becomes 1 and false becomes 0.
    parcel.writeInt(this.showAccounts ? 1 : 0);
    // Mode follows as tag 6, using the same 4-byte header form.
    s_2.Z(parcel, 6, 4);
    parcel.writeInt(this.mode);
    s_2.Y(start, parcel);
  }
}
