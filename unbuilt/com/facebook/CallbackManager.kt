package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.JvmStatic

/**
 * Implementations route activity results for login flows; the returned flag tells the host whether
 * this manager consumed the result.
 */
interface CallbackManager {
  /**
   * A method to handle the result of a login operation. Should be called from the
   * `onActivityResult()` method of an Activity or from the `onActivityResult()` method of
   * embedding Fragment.
   *
   * @param requestCode the request code passed to the corresponding login method
   * @param resultCode the activity result code
   * @param data the activity/fragment result data
   * @return True if the activity result was handled
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
  /**
   * This factory class holds methods for generating an instance of a  [CallbackManager]
   * interface.
   */
  object Factory {
    /**
     * Static factory method for creating instances of [CallbackManager]. Consumers of the
     * SDK should keep the generated instance, and pass it to the corresponding login methods.
     */
    @JvmStatic
    fun create(): CallbackManager {
      // Each call returns a new instance, so results only reach callbacks registered on the
      // instance the caller kept.
      return CallbackManagerImpl()
    }
  }

  /** Params that are used when starting `onActivityForResult`  */
  data class ActivityResultParameters(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?
  )
}
