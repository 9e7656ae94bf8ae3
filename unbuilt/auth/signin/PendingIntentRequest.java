/*
 * Carries a single PendingIntent for parceling. The constructor passes it through J_2.j before
 * storing it. equals and hashCode both depend on that one field, and writeToParcel writes it as
 * tag 1 with the caller's flags.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import com.google.common.util.concurrent.s_2;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class PendingIntentRequest extends ParcelableBase {
  /**
   * SignInParcelCreator index 1, between AccountRequest at 0 and SignInCredential at 2.
   */
  public static final Parcelable.Creator<PendingIntentRequest> CREATOR = new SignInParcelCreator(1);
  public final PendingIntent pendingIntent;

  public PendingIntentRequest(PendingIntent pendingIntent) {
    J_2.j(pendingIntent);
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof PendingIntentRequest)) {
      return false;
    }
    return J_2.m(this.pendingIntent, ((PendingIntentRequest) obj).pendingIntent);
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode over one element gives 31 plus the intent's hash.
    return Arrays.hashCode(new Object[] {this.pendingIntent});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // V opens the object header and Y closes it at the returned position.
    int start = s_2.V(20293, parcel);
    s_2.P(parcel, 1, this.pendingIntent, i, false);
    s_2.Y(start, parcel);
  }
}
