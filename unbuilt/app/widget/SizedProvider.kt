/*
 * Reports width and height from whatever source the current provider returns, and wraps callbacks
 * in DrawHandles.
 */
package app.widget

import app.drawing.DrawHandle
import app.metrics.SizeSource
import kotlin.jvm.internal.Lambda

class SizedProvider: SizeSource{

    var provider: SizeParams=EmptySizeParams.INSTANCE
    var pendingCallback:DrawHandle?=null
    override fun getWidth(): Float=provider.source().getWidth()
    override fun getHeight(): Float=provider.source().getHeight()
    /**
     * Each call replaces the previous pendingCallback. A function that is not a Lambda subclass
     * throws a ClassCastException.
     */
    fun setCallback(function:kotlin.jvm.functions.Function1<*,*>): DrawHandle =DrawHandle().apply{
    block = function as Lambda<*>
    pendingCallback=this
    }

}
