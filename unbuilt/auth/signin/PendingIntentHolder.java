/*
 * Wraps a PendingIntent as a parcelable value. Equality and hash depend only on that intent, and
 * writeToParcel emits it as tag 1 with the caller's flags. The constructor stores the intent
 * without a call to J_2, unlike PendingIntentRequest, which passes it through J_2.j first.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import com.google.common.util.concurrent.s_2;

import creators.IndexedCreator;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class PendingIntentHolder extends ParcelableBase {
  /**
   * Built by IndexedCreator with index 29, not by SignInParcelCreator.
   */
  public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new IndexedCreator(29);
  public final PendingIntent pendingIntent;

  public PendingIntentHolder(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof PendingIntentHolder
           && J_2.m(this.pendingIntent, ((PendingIntentHolder) obj).pendingIntent);
  }

  @Override
  public final int hashCode() {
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
