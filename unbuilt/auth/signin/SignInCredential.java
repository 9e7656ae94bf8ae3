/*
 * Immutable record of a sign-in result: an id plus names, a profile picture Uri, an id token, a
 * password, a phone number and a KeyCredential. Only the id goes through J_2.j; the other eight
 * values are stored as given. Equality and hashing use all nine fields. writeToParcel emits them
 * as tags 1 to 9 in declaration order.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import com.google.common.util.concurrent.s_2;

import credential.KeyCredential;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class SignInCredential extends ParcelableBase {
  /**
   * SignInParcelCreator index 2.
   */
  public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInParcelCreator(2);
  public final String credentialId;
  public final String displayName;
  public final String givenName;
  public final String familyName;
  public final Uri profilePictureUri;
  public final String idToken;
  public final String password;
  public final String phoneNumber;
  public final KeyCredential publicKeyCredential;

  public SignInCredential(
      String credentialId,
      String displayName,
      String givenName,
      String familyName,
      Uri profilePictureUri,
      String idToken,
      String password,
      String phoneNumber,
      KeyCredential publicKeyCredential) {
    J_2.j(credentialId);
    this.credentialId = credentialId;
    this.displayName = displayName;
    this.givenName = givenName;
    this.familyName = familyName;
    this.profilePictureUri = profilePictureUri;
    this.idToken = idToken;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.publicKeyCredential = publicKeyCredential;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SignInCredential)) {
      return false;
    }
    SignInCredential signInCredential = (SignInCredential) obj;
    String otherCredentialId = signInCredential.credentialId;
    // Compares all nine fields in declaration order and stops at the first mismatch, so two
    // credentials that differ only in password are unequal.
    return J_2.m(this.credentialId, otherCredentialId)
           && J_2.m(this.displayName, signInCredential.displayName)
           && J_2.m(this.givenName, signInCredential.givenName)
           && J_2.m(this.familyName, signInCredential.familyName)
           && J_2.m(this.profilePictureUri, signInCredential.profilePictureUri)
           && J_2.m(this.idToken, signInCredential.idToken)
           && J_2.m(this.password, signInCredential.password)
           && J_2.m(this.phoneNumber, signInCredential.phoneNumber)
           && J_2.m(this.publicKeyCredential, signInCredential.publicKeyCredential);
  }

  @Override
  public final int hashCode() {
    // Hashes the same nine fields that equals compares, in the same order, so equal credentials
    // always hash alike. A field added to one method must be added to the other.
    return Arrays.hashCode(
        new Object[] {
          this.credentialId,
          this.displayName,
          this.givenName,
          this.familyName,
          this.profilePictureUri,
          this.idToken,
          this.password,
          this.phoneNumber,
          this.publicKeyCredential
        });
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // V opens the object header and Y closes it at the returned position.
    int start = s_2.V(20293, parcel);
    s_2.Q(parcel, 1, this.credentialId, false);
    s_2.Q(parcel, 2, this.displayName, false);
    s_2.Q(parcel, 3, this.givenName, false);
    s_2.Q(parcel, 4, this.familyName, false);
    // The Uri and the KeyCredential go through P with the flags i this method received. The string
    // fields go through Q, which takes no flags.
    s_2.P(parcel, 5, this.profilePictureUri, i, false);
    s_2.Q(parcel, 6, this.idToken, false);
    s_2.Q(parcel, 7, this.password, false);
    s_2.Q(parcel, 8, this.phoneNumber, false);
    s_2.P(parcel, 9, this.publicKeyCredential, i, false);
    s_2.Y(start, parcel);
  }
}
