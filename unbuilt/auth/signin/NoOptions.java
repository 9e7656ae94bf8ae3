/*
 * Implements e_2 with a name that equality ignores: any two instances are equal, and all hash to
 * 31 plus the class hash.
 */
package auth.signin;

import com.google.android.gms.common.api.e_2;

import java.util.Arrays;

public final class NoOptions implements e_2 {
  public final String name;

  public NoOptions(String name) {
    this.name = name;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof NoOptions;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {NoOptions.class});
  }
}
