// Library-internal members of ComposeHelpers (R8-merged class u0_2), cut out of app/ui/helpers/ComposeHelpers.kt unchanged; not built.
import activity.BackDispatcher
import activity.BackOwner
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.room.RoomDatabase
import auth.AuthCredential
import auth.FacebookCredential
import auth.GithubCredential
import auth.GoogleCredential
import auth.OAuthCredential
import auth.PlayGamesCredential
import auth.TwitterCredential
import cancellation.CancelAction
import collections.MapSizing
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzahr
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import constraints.LineConstrainer
import dispatch.CoroutineDispatcher
import dispatch.ExecutorDispatcher
import elements.Node
import fonts.FontResolver
import fonts.FontResolverImpl
import fonts.FontWeightAdjust
import fonts.ResolveInterceptor
import fontscale.FontScaleConverters
import foundation.EffectSource
import geometry.OffsetBits
import geometry.Rect
import gestures.GestureConfig
import gestures.GestureElement
import gestures.GestureState
import image.AndroidImage
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.collections.builders.SetBuilder
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import loaders.PlatformLoader
import modifier.Modifier
import painter.BitmapPainter
import paragraph.ParagraphIntrinsics
import platform.ViewConfiguration
import selection.TextRangePacking
import sizes.Scale
import sizes.Size
import sizing.Dimensions
import sqlite.SqlQuery
import styles.StyleDefaults
import tasks.ContinuationListener
import tasks.DirectExecutor
import text.InclusionStrategies
import text.MultiParagraph
import text.Paragraph
import text.TextLayoutResult
import text.TextRanges
import text.TextStyle
import textfield.TextFieldState
import tracing.TraceApi29
import unit.Density
import unit.DensityImpl
import unit.LayoutDirection
import unit.LinearFontScaleConverter
import unit.ScaledDensity
import vector.ImageVector

        @JvmField
        var sharedStore: ImageVector? = null

        /**
         * Like sharedStore, this is a separate nullable field with no accessors, and it starts as
         * null.
         */
        @JvmField
        var secondaryStore: ImageVector? = null

        const val NONE = 0

        /**
         * Set together with isTagEnabledMethod by isTraceEnabled; it is read only after that
         * method is non-null.
         */
        @JvmField
        var traceTag: Long = 0L

        /**
         * This caches the reflected Trace.isTagEnabled lookup. While it is null, isTraceEnabled
         * repeats the field and method lookup, so a null value means not yet resolved, or
         * resolution failed last time.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * This finds the index of the text line under a packed (x, y) offset, and the view
         * configuration's touch slop widens that line's band on every side. Callers get -1 for a
         * miss, so they must check for it before using the result as a line index.
         */
        @JvmStatic
        fun hitTestLine(layout: MultiParagraph, offset: Long, viewConfiguration: ViewConfiguration?): Int {
            // Without a view configuration the slop is 0, so only points inside the line band hit.
            val f1 = if (viewConfiguration != null) viewConfiguration.touchSlop() else 0.0f
            // lineForVertical picks a line from y alone, and the checks below decide whether the
            // point really lies on it. For a line with top 20 and bottom 40 and a slop of 8, y =
            // 45 still returns that line, while y = 49 returns -1.
            val c2 = layout.lineForVertical(OffsetBits.y(offset))
            // This returns -1 for a point more than the touch slop above the line's top, below its
            // bottom, or left of x = 0. Otherwise it returns the line from lineForVertical. With a
            // slop of 8, x = -5 still hits and x = -9 returns -1.
            return if (OffsetBits.y(offset) < layout.lineTop(c2) - f1 || OffsetBits.y(offset) > layout.lineBottom(c2) + f1 ||
                OffsetBits.x(offset) < -f1 || OffsetBits.x(offset) > layout.height + f1
            ) {
                -1
            } else {
                c2
            }
        }

        /**
         * The dispatcher runs coroutine work on the database's own query executor, so suspending
         * queries share that executor's threads.
         */
        @JvmStatic
        fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher {
            val backingFieldMap = database.backingFieldMap
            // There is one dispatcher per database, stored in its backing field map under
            // "QueryDispatcher". The first call wraps the query executor and later calls reuse
            // that dispatcher.
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                val queryExecutor = database.queryExecutor
                dispatcher = ExecutorDispatcher(queryExecutor)
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            // The cast works only if the value under "QueryDispatcher" in the backing field map is
            // always one that this method put there.
            return dispatcher as CoroutineDispatcher
        }

        /**
         * This maps a rectangle to the packed text range of the glyphs it covers, at the given
         * granularity. measureTextRange calls it once for each end of a selection.
         */
        @JvmStatic
        fun measureGlyphRange(state: TextFieldState, rect: Rect, granularity: Int): Long {
            val proxy = state.layoutResult()
            val layout = if (proxy != null) proxy.value.multiParagraph else null
            val coordinates = state.layoutCoordinates()
            // Every call uses the same inclusion strategy, so all callers of this method decide in
            // one way which glyphs the rect covers.
            val strategy = InclusionStrategies.DEFAULT
            // Before the first layout there is no result or no coordinates, and TextRanges.ZERO is
            // returned.
            return if (layout != null && coordinates != null) {
                // The rect arrives in window coordinates; translating by windowToLocal(0L) moves
                // it into the text's local space.
                layout.rangeForRect(rect.translate(coordinates.windowToLocal(0L)), granularity, strategy)
            } else {
                TextRanges.ZERO
            }
        }

        /**
         * For example, newHashSetOf(1, 1, 2) gives the set {1, 2}. An empty vararg gives an empty
         * set. The result is a mutable HashSet that the caller owns.
         */
        @JvmStatic
        fun <T> newHashSetOf(vararg elements: T): HashSet<T> {
            // The set is presized from the element count so filling it does not rehash. Duplicates
            // collapse, so the set can end up smaller than elements.size.
            val set = HashSet<T>(MapSizing.capacity(elements.size))
            elements.toCollection(set)
            // The set is a fresh instance on every call, so changing it has no effect on the
            // elements array.
            return set
        }

        /**
         * The result is the state of app-tag tracing. It is checked directly or by reflection,
         * depending on the platform version.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // API 29 and later query tracing directly; older versions go through reflection.
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }

            return try {
                // The field and the method are looked up once and cached.
                if (isTagEnabledMethod == null) {
                    val field = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTag = field.getLong(null)
                    val method = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                    isTagEnabledMethod = method
                }
                // The receiver passed to invoke is null because isTagEnabled is static. The
                // Boolean cast relies on that method returning boolean.
                isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e2: Exception) {
                // Errors thrown inside isTagEnabled arrive wrapped. They are unwrapped and
                // rethrown rather than logged, and non-runtime causes are wrapped in
                // RuntimeException.
                if (e2 is InvocationTargetException) {
                    val cause = e2.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
                // Any other reflection failure is logged at verbose level and treated as tracing
                // off. A failed lookup leaves the method null, so the next call tries again.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e2)
                false
            }
        }

        // True when neither of the two packed floats is infinite or NaN.
        @JvmStatic
        fun isFiniteSize(l1: Long): Boolean {
            // Keeps only the eight exponent bits of each 32-bit half and then flips them. A half
            // becomes zero exactly when its exponent was all ones, which IEEE 754 uses for both
            // infinity and NaN. For packFloats(10f, Float.POSITIVE_INFINITY) the low half is
            // 0x7f800000 before the xor and 0 after it.
            val l2 = (l1 and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // This is a two-lane zero test. Subtracting 0x100000001 borrows through a zero half
            // and sets that half's top bit. The AND with the inverted value and with
            // 0x8000000080000000 keeps only those borrow bits. The masked halves never have bit 31
            // set, so a non-zero half cannot raise a false hit. The result is non-zero exactly
            // when at least one half was infinite or NaN.
            return (l2.inv() and (l2 - 4294967297L) and -0x7fffffff80000000L) == 0L
        }

        /**
         * The argument is a code point, so characters outside the Basic Multilingual Plane are
         * classified by their real category. '-' is dash punctuation and gives true, while '$' is
         * a currency symbol and gives false.
         */
        @JvmStatic
        fun isPunctuationChar(i1: Int): Boolean {
            // These getType codes are Character's punctuation categories: dash, start, end,
            // connector, other, initial quote and final quote.
            val type = Character.getType(i1)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isSpecifiedSize(l1: Long): Boolean {
            // Both sign bits are cleared first, so a negative NaN also counts. A size is
            // unspecified only when both halves hold 0x7FC00000, the bit pattern of Float.NaN.
            // packFloats(Float.NaN, 0f) still counts as specified.
            return (l1 and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L
        }

        @JvmStatic
        fun isUnspecifiedSize(l1: Long): Boolean {
            // This is the exact complement of isSpecifiedSize, so the mask and the pattern must
            // stay identical in both.
            return (l1 and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
        }

        /**
         * U+2007 and U+202F are also excluded by Character.isWhitespace, and this method does not
         * add them back, so both still return false.
         */
        @JvmStatic
        fun isWhitespaceChar(i1: Int): Boolean {
            // 160 is U+00A0, the no-break space, which Character.isWhitespace excludes.
            return Character.isWhitespace(i1) || i1 == 160
        }

        /**
         * This accepts whitespace where a line may break, as decided by isWhitespaceChar. The line
         * feed is rejected by its code and line or paragraph separators by their category. Only
         * code 10 is excluded by value, so '\r' and '\t' still return true.
         */
        @JvmStatic
        fun isBreakableWhitespace(i1: Int): Boolean {
            if (isWhitespaceChar(i1)) {
                val type = Character.getType(i1)
                // 13 and 14 are Character's line and paragraph separator categories. Those and 10,
                // the line feed, make the result false.
                return type != 14 && type != 13 && i1 != 10
            }
            return false
        }

        @JvmStatic
        fun withRememberedModifier(
            modifier: Modifier,
            gestureState: GestureState,
            gestureConfig: GestureConfig,
            enabled: Boolean,
            layoutDirection: LayoutDirection,
            effect: EffectSource,
            active: Boolean,
            composer: ComposerImpl,
            changed: Int
        ): Modifier {
            var result = modifier
            // Both branches open a replace group, each under its own key. Toggling active
            // therefore swaps a whole group instead of misaligning the remembered element.
            if (!active) {
                // When inactive, an empty group is opened and closed at once. The remembered slot
                // is left untouched and the modifier is returned unchanged.
                composer.startReplaceGroup(-1890658823)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1890632411)
                // Each argument owns a three-bit slot in changed. The composer is asked only when
                // the caller's bits leave that argument's state open. One exact value per slot
                // (32, 256, 2048, 16384, 131072) counts as changed without asking. The slots are
                // joined with `or`, not `||`, so every composer.changed call runs on every pass.
                // Short-circuiting would skip calls and shift which remembered slot the later
                // calls read.
                val invalid =
                    ((((changed and 0x70) xor 0x30) > 32 && composer.changed(gestureState)) || (changed and 0x30) == 32) or
                        ((((changed and 0x380) xor 0x180) > 256 && composer.changed(gestureConfig)) || (changed and 0x180) == 256) or
                        ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(enabled)) || (changed and 0xc00) == 2048) or
                        ((((changed and 0xe000) xor 0x6000) > 16384 && composer.changed(layoutDirection)) || (changed and 0x6000) == 16384) or
                        ((((changed and 0x70000) xor 0x30000) > 131072 && composer.changed(effect)) || (changed and 0x30000) == 131072)
                // Here is the check for gestureState's slot. changed = 0x20 counts as changed
                // without asking. changed = 0 gives 0x30 > 32, so the composer is asked. changed =
                // 0x10 gives 0x20, which is not above 32 and not equal to 32 after masking, so
                // that slot is treated as unchanged.
                var element = composer.rememberedValue()
                // A new GestureElement is built on first composition or when any argument is
                // invalid. Otherwise the remembered instance is reused, so unchanged arguments
                // keep the same element in the modifier chain.
                if (invalid || element === Composers.EMPTY) {
                    element = GestureElement(gestureState, gestureConfig, enabled, layoutDirection, effect)
                    // The new element is stored in the same slot that rememberedValue read, so the
                    // next composition sees it.
                    composer.updateRememberedValue(element)
                }
                // The element is appended after everything already in the modifier chain, so it
                // comes after earlier modifiers.
                result = result.then(element as GestureElement)
                // This closes the group opened with the active key, so the composer's group stack
                // stays balanced on both branches.
                composer.end(false)
            }
            return result
        }

        @JvmStatic
        fun lerpFloat(f1: Float, f2: Float, f3: Float): Float {
            // The (1 - t) * a + t * b form returns b exactly at t = 1. The fraction is not
            // clamped, so t outside 0..1 extrapolates. lerpFloat(0f, 10f, 0.25f) = 2.5f.
            val f4 = (1.0f - f3) * f1
            return f4 + (f2 * f3)
        }

        /**
         * Halves round toward positive infinity, so the direction of interpolation matters.
         * lerpInt(0.5f, 3, 0) computes -1.5, Math.round gives -1, and the result is 2, the same as
         * going from 0 to 3.
         */
        @JvmStatic
        fun lerpInt(f1: Float, i1: Int, i2: Int): Int {
            // The fraction is the first argument here, unlike lerpFloat. Math.round rounds halves
            // up: lerpInt(0.5f, 0, 3) = 0 + round(1.5) = 2, and lerpInt(0.5f, 10, 20) = 15.
            return i1 + Math.round((i2 - i1).toDouble() * f1).toInt()
        }

        /**
         * The two packed pairs are interpolated lane by lane. packFloats(0f, 10f) to
         * packFloats(10f, 20f) at 0.5f gives packFloats(5f, 15f).
         */
        @JvmStatic
        fun lerpPackedFloats(l1: Long, l2: Long, f1: Float): Long {
            // High halves and low halves are interpolated independently, matching packFloats,
            // which puts the first value in the high 32 bits. Raw bits are used, so NaN payloads
            // pass through unchanged.
            val top1 = intBitsToFloat((l1 shr 32).toInt())
            val top2 = intBitsToFloat((l2 shr 32).toInt())
            val topResult = lerpFloat(top1, top2, f1)

            val bottom1 = intBitsToFloat((l1 and 0xFFFFFFFFL).toInt())
            val bottom2 = intBitsToFloat((l2 and 0xFFFFFFFFL).toInt())
            val bottomResult = lerpFloat(bottom1, bottom2, f1)

            // The low half is masked for the same reason as in packFloats: the low float's sign
            // bit must not spread into the high half.
            return (floatToRawIntBits(topResult).toLong() shl 32) or (floatToRawIntBits(bottomResult).toLong() and 0xFFFFFFFFL)
        }

        /**
         * The second argument is null, so the query runs without a cancellation signal. The caller
         * owns the returned cursor and has to close it.
         */
        @JvmStatic
        fun runRawQuery(db: RoomDatabase, sqLiteQuery: SqlQuery): Cursor {
            return db.query(sqLiteQuery, null)
        }

        /**
         * The set is immutable and may hold null. Calling add or remove on it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonSet(o: Any?): Set<Any?> {
            return Collections.singleton(o)
        }

        @JvmStatic
        fun toLowerAscii(s1: String): String {
            val length = s1.length
            // The scan looks for the first ASCII capital. If there is none, the same instance is
            // returned without copying.
            for (i in 0 until length) {
                val charAt = s1[i]
                if (charAt in 'A'..'Z') {
                    val charArray1 = s1.toCharArray()
                    // The inner loop starts at i because every earlier character was already
                    // checked and is not an ASCII capital. "Hello" copies once at index 0 and
                    // returns "hello".
                    for (j in i until length) {
                        val char = charArray1[j]
                        if (char in 'A'..'Z') {
                            // xor 0x20 flips only ASCII case: 'A' (0x41) becomes 'a' (0x61).
                            // Non-ASCII letters are left as they are, so "ÄB" becomes "Äb".
                            charArray1[j] = (char.code xor 0x20).toChar()
                        }
                    }
                    return String(charArray1)
                }
            }
            return s1
        }

        /**
         * This turns a provider-specific credential into a zzahr request. Only the fields each
         * provider uses are filled, and a credential type not listed here throws.
         */
        @JvmStatic
        fun toAuthCredential(credential: AuthCredential, str: String?): zzahr {
            // A null credential throws NullPointerException before any dispatch.
            Preconditions.checkNotNull(credential)

            // Each provider fills different positional slots, and str always goes into the
            // seventh.
            return when (credential) {
                is GoogleCredential -> {
                    zzahr(
                        credential.idToken,
                        credential.accessToken,
                        "google.com",
                        null,
                        null,
                        null,
                        str,
                        null,
                        null
                    )
                }
                is FacebookCredential -> {
                    zzahr(
                        null,
                        credential.accessToken,
                        "facebook.com",
                        null,
                        null,
                        null,
                        str,
                        null,
                        null
                    )
                }
                is TwitterCredential -> {
                    // Twitter is the only fixed provider that fills the fifth slot, using the
                    // credential's secret, and its token goes into the second slot.
                    zzahr(
                        null,
                        credential.token,
                        "twitter.com",
                        null,
                        credential.secret,
                        null,
                        str,
                        null,
                        null
                    )
                }
                is GithubCredential -> {
                    zzahr(
                        null,
                        credential.token,
                        "github.com",
                        null,
                        null,
                        null,
                        str,
                        null,
                        null
                    )
                }
                is PlayGamesCredential -> {
                    // Play Games fills no token slots. Its server auth code alone goes into the
                    // sixth slot.
                    zzahr(
                        null,
                        null,
                        "playgames.google.com",
                        null,
                        null,
                        credential.serverAuthCode,
                        str,
                        null,
                        null
                    )
                }
                is OAuthCredential -> {
                    // A prebuilt sign-in request is returned as is, so str is not applied on that
                    // path.
                    val request = credential.signInRequest
                    if (request != null) {
                        request
                    } else {
                        // Without a prebuilt request, the OAuth path is the only one that takes
                        // its provider id from the credential and fills the pending-token and
                        // nonce slots.
                        zzahr(
                            credential.idToken,
                            credential.accessToken,
                            credential.providerId,
                            null,
                            credential.secret,
                            null,
                            str,
                            credential.pendingToken,
                            credential.nonce
                        )
                    }
                }
                else -> throw IllegalArgumentException("Unsupported credential type.")
            }
        }

        /**
         * The painter shares the image and its bitmap. filterQuality is set after construction, so
         * the constructor always runs with its own default.
         */
        @JvmStatic
        fun newImagePainter(image: AndroidImage, filterQuality: Int): BitmapPainter {
            val bitmap = image.bitmap
            val size = android.support.v4.media.session.b_2.e(bitmap.width, bitmap.height)
            // The painter draws the whole bitmap, with source offset 0 and size equal to the
            // bitmap's pixel size.
            val painter = BitmapPainter(image, 0L, size)
            painter.filterQuality = filterQuality
            return painter
        }

        /**
         * The density comes from the display metrics and the font scale from the current
         * configuration. Both are read when this is called, so a later configuration change needs
         * a new call.
         */
        @JvmStatic
        fun createDensity(context: Context): ScaledDensity {
            val resources = context.resources
            val configuration = resources.configuration
            val fontScale = configuration.fontScale

            val resources2 = context.resources
            val displayMetrics = resources2.displayMetrics
            val density = displayMetrics.density

            // The nonlinear converter for this font scale is used when one exists; otherwise text
            // scales linearly by fontScale.
            return ScaledDensity(density, fontScale, FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale))
        }

        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            // The first value goes to the high 32 bits and the second to the low 32 bits. The low
            // half is masked so that a negative bit pattern does not sign-extend over the high
            // half. packFloats(1f, 2f) = 0x3F80000040000000.
            return (floatToRawIntBits(f2).toLong() and 0xFFFFFFFFL) or (floatToRawIntBits(f1).toLong() shl 32)
        }

        /**
         * This builds a single paragraph. The text is measured into ParagraphIntrinsics and then
         * laid out under the packed constraints, with at most maxLines lines.
         */
        @JvmStatic
        fun createTextParagraph(
            text: String,
            style: TextStyle,
            constraints: Long,
            density: Density,
            fontResolver: FontResolver,
            spanStyles: EmptyList,
            maxLines: Int,
            mask: Int
        ): Paragraph {
            // Bit 0x20 of mask forces an empty span list regardless of spanStyles. Placeholders
            // are always empty.
            val resolvedSpans: EmptyList =
                if ((mask and 0x20) != 0) EmptyList else spanStyles
            val placeholders = EmptyList

            return Paragraph(
                ParagraphIntrinsics(text, style, resolvedSpans, placeholders, fontResolver, density),
                maxLines,
                false,
                constraints
            )
        }

        /**
         * This gives a range that starts where startRect's glyphs start and ends where endRect's
         * glyphs end. If startRect covers (5, 9) and endRect covers (20, 27), the result is
         * pack(5, 27).
         */
        @JvmStatic
        fun measureTextRange(state: TextFieldState, startRect: Rect, endRect: Rect, granularity: Int): Long {
            val l1 = measureGlyphRange(state, startRect, granularity)
            // If either rect covers no glyphs, the result is TextRanges.ZERO and no partial range
            // is returned.
            if (TextRanges.isCollapsed(l1)) {
                return TextRanges.ZERO
            }

            // The second measurement runs only after the first rect is known to cover glyphs.
            val l2 = measureGlyphRange(state, endRect, granularity)
            if (TextRanges.isCollapsed(l2)) {
                return TextRanges.ZERO
            }

            // The start comes from the first rect's range and the end from the second's, packed as
            // (start, end).
            val start = (l1 shr 32).toInt()
            val top = Math.min(start, start)

            val end = (l2 and 0xFFFFFFFFL).toInt()
            val bottom = Math.max(end, end)

            return TextRangePacking.pack(top, bottom)
        }

        /**
         * True when offset sits where the bidi direction changes, so a cursor placed there can
         * belong to either side.
         */
        @JvmStatic
        fun isCursorAtBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
            val line = layoutResult.lineForOffset(offset)
            // At a line edge, the paragraph direction is compared with the run direction.
            // Elsewhere, a boundary is where the run direction differs from the previous
            // character's. Offset 0 is always a line start, so offset - 1 never goes negative.
            return if (offset == layoutResult.lineStart(line) || offset == layoutResult.lineEnd(line, false)) {
                layoutResult.paragraphDirection(offset) != layoutResult.bidiRunDirection(offset)
            } else {
                // For example, in "abc" followed by Hebrew letters, the first Hebrew offset has a
                // right-to-left run while offset - 1 is left-to-right, so the result is true.
                layoutResult.bidiRunDirection(offset) != layoutResult.bidiRunDirection(offset - 1)
            }
        }

        @JvmStatic
        fun addBackHandler(dispatcher: BackDispatcher, owner: BackOwner, onBack: (Any?) -> Unit) {
            dispatcher.addCallback(owner, androidx.fragment.app.T_2(onBack, true))
        }

        /**
         * This awaits a Play Services Task from a coroutine. It either returns the task's result
         * or throws its exception or a CancellationException.
         */
        @JvmStatic
        suspend fun awaitTask(task: Task<*>, source: CancellationTokenSource?): Any? {
            // A task that has already finished is resolved at once, without suspending or adding a
            // listener.
            if (task.isComplete()) {
                // An exception wins over cancellation. A cancelled task without an exception
                // throws CancellationException, so callers see ordinary coroutine cancellation.
                val exception = task.getException()
                return if (exception == null) {
                    if (task.isCanceled()) {
                        throw CancellationException("Task $task was cancelled normally.")
                    } else {
                        task.getResult()
                    }
                } else {
                    throw exception
                }
            }

            // The direct executor runs the listener on whichever thread completes the task.
            return suspendCancellableCoroutine<Any?> { cont ->
                task.addOnCompleteListener(DirectExecutor.INSTANCE, ContinuationListener(cont, 0))
                // A cancellation handler is installed only when a token source is given.
                if (source != null) cont.invokeOnCancellation(CancelAction(source, 2))
            }
        }

        /**
         * Each call has to be matched by Trace.endSection on the same thread, because sections
         * nest per thread.
         */
        @JvmStatic
        fun beginTraceSection(s1: String) {
            var s2 = s1

            // Trace.beginSection throws IllegalArgumentException for names longer than 127
            // characters, so longer names are cut to their first 127.
            if (s1.length > 127) {
                val s3 = s2.substring(0, 127)
                s2 = s3
            }

            Trace.beginSection(s2)
        }

        /**
         * Callers get either the built builder or the shared empty instance, so an empty result
         * can be recognized by identity.
         */
        @JvmStatic
        fun emptyIfNoElements(builder: SetBuilder<*>): SetBuilder<*> {
            val backing = builder.backing

            // The backing set is built first. An empty result is swapped for the shared
            // SetBuilder.Empty, so every empty result is that one instance.
            backing.build()
            return if (backing.size > 0) {
                builder
            } else {
                SetBuilder.Empty
            }
        }

        /**
         * compareNullsFirst(null, 3) is -1, compareNullsFirst(3, null) is 1, and two non-null
         * values use a.compareTo(b).
         */
        @JvmStatic
        fun compareNullsFirst(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            // The identity check comes first, so two nulls or the same object give 0 without
            // calling compareTo. Otherwise null sorts before any value.
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }

        /**
         * This renders a drawable into a bitmap of the requested size and config. A BitmapDrawable
         * whose bitmap already fits is returned as is, and every other drawable is drawn into a
         * new bitmap sized by computeSizeMultiplier.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexact: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val drawable2 = drawable.bitmap

                // A HARDWARE bitmap cannot be drawn into by a Canvas. A null or HARDWARE config
                // therefore falls back to ARGB_8888, and the same rule applies at creation below.
                val config2 = if (config == null || config == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }

                // The existing bitmap is returned unchanged only when its config already matches
                // and either inexact sizes are allowed or the size multiplier is exactly 1.0.
                if (drawable2.config == config2) {
                    // With allowInexact set, a bitmap of the right config is returned at its own
                    // size, whatever size was requested.
                    if (allowInexact) {
                        return drawable2
                    }
                    // For Size.ORIGINAL the bitmap's own width and height are passed as the
                    // target. Otherwise each side of size is converted to pixels with scale.
                    val a2 = MixedUtils.computeSizeMultiplier(
                        drawable2.width,
                        drawable2.height,
                        if (size == Size.ORIGINAL) drawable2.width else Dimensions.toPx(size.width, scale),
                        if (size == Size.ORIGINAL) drawable2.height else Dimensions.toPx(size.height, scale),
                        scale
                    )

                    if (a2 == 1.0) {
                        return drawable2
                    }
                }
            }

            var intrinsicWidth: Int
            var intrinsicHeight: Int
            val thisDrawable = drawable.mutate()

            // A BitmapDrawable's intrinsic size can be scaled by density, so its bitmap's pixel
            // width is preferred. intrinsicWidth is used only when there is no bitmap.
            if (thisDrawable is BitmapDrawable) {
                val bitmap2 = thisDrawable.bitmap

                intrinsicWidth = if (bitmap2 != null) {
                    bitmap2.width
                } else {
                    thisDrawable.intrinsicWidth
                }
            } else {
                intrinsicWidth = thisDrawable.intrinsicWidth
            }

            // A drawable without an intrinsic size reports a value of 0 or less (ColorDrawable
            // reports -1); such a side defaults to 512.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 512
            }

            if (thisDrawable is BitmapDrawable) {
                val bitmap3 = thisDrawable.bitmap

                intrinsicHeight = if (bitmap3 != null) {
                    bitmap3.height
                } else {
                    thisDrawable.intrinsicHeight
                }
            } else {
                intrinsicHeight = thisDrawable.intrinsicHeight
            }

            if (intrinsicHeight <= 0) {
                intrinsicHeight = 512
            }

            // This is the same multiplier computation as the fast path, now run on the intrinsic
            // size, which the default of 512 keeps positive.
            val a3 = MixedUtils.computeSizeMultiplier(
                intrinsicWidth,
                intrinsicHeight,
                if (size == Size.ORIGINAL) intrinsicWidth else Dimensions.toPx(size.width, scale),
                if (size == Size.ORIGINAL) intrinsicHeight else Dimensions.toPx(size.height, scale),
                scale
            )

            // Both sides scale by the same multiplier and round to nearest: a 100 x 50 drawable
            // with a3 = 1.5 becomes 150 x 75.
            val intrinsicWidth2 = (intrinsicWidth * a3).roundToInt()
            val intrinsicHeight2 = (a3 * intrinsicHeight).roundToInt()

            // The config is chosen again by the same rule as config2. A non-BitmapDrawable
            // therefore also never gets a HARDWARE bitmap, which it could not be drawn into.
            val createBitmap = Bitmap.createBitmap(
                intrinsicWidth2,
                intrinsicHeight2,
                if (config == null || config == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }
            )

            // The bounds are saved here and restored after drawing, so the drawable keeps the
            // bounds it had before the call.
            val bounds = thisDrawable.bounds

            // The four sides are copied into locals before setBounds. getBounds may return the
            // drawable's own Rect, and setBounds would overwrite it.
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom

            // Setting the bounds to the new bitmap's full size makes the drawable fill it when
            // drawn onto the canvas.
            thisDrawable.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2)
            thisDrawable.draw(Canvas(createBitmap))
            thisDrawable.setBounds(left, top, right, bottom)

            return createBitmap
        }

        /**
         * The resolver pairs a platform loader with an interceptor that carries the system font
         * weight adjustment for this context.
         */
        @JvmStatic
        fun createFontFamilyResolver(context: Context): FontResolverImpl {
            val loader = PlatformLoader(25)

            context.applicationContext

            // The font weight adjustment setting exists only from API 31; earlier versions use 0.
            val interceptor = ResolveInterceptor(if (Build.VERSION.SDK_INT >= 31) FontWeightAdjust.INSTANCE.adjustment(context) else 0)

            return FontResolverImpl(loader, interceptor)
        }

        /**
         * For example, s1 = "Upload" gives the tag "TRuntime.Upload", which has 15 characters.
         */
        @JvmStatic
        fun logDebug(o: Any?, s1: String, s2: String) {
            // Tags get the "TRuntime." prefix. On older Android versions isLoggable throws for
            // tags over 23 characters, which leaves 14 characters for s1.
            val str = "TRuntime." + s1

            val level = 3
            // 3 is Log.DEBUG. The message is formatted only when that level is loggable, and s2
            // must be a format string taking the single argument o.
            val isLoggable = Log.isLoggable(str, level)
            if (isLoggable) {
                // Only this one argument is passed to format, so a format string that refers to
                // more arguments throws.
                Log.d(str, String.format(s2, o))
            }
        }

        @JvmStatic
        fun logError(exception: Exception?, s1: String, s2: String) {
            // This uses the same tag prefix and length limit as logDebug.
            val str = "TRuntime." + s1
            // 6 is Log.ERROR; the exception may be null.
            val isLoggable = Log.isLoggable(str, 6)
            if (isLoggable) {
                Log.e(str, s2, exception)
            }
        }

        @JvmStatic
        fun isSameInt(i1: Int, i2: Int): Boolean {
            return i1 == i2
        }

        // Bit-level cube-root estimate refined by two Newton steps.
        @JvmStatic
        fun cubeRoot(f1: Float): Float {
            val bits = floatToRawIntBits(f1)
            val estimate = ((bits.toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852

            val float = intBitsToFloat(estimate)
            // Each line is one Newton step x - (x - f / x²) / 3, which equals (2x + f / x²) / 3.
            // With f = 8 and x = 2 the value stays at 2.
            val f2 = float - (float - f1 / (float * float)) * 0.33333334f
            return f2 - (f2 - f1 / (f2 * f2)) * 0.33333334f
        }

        /**
         * This returns a LineConstrainer for the given text settings and reuses one of two cached
         * instances when it matches, so repeated layouts avoid resolving the style again.
         */
        @JvmStatic
        fun resolveCachedParams(
            cached: LineConstrainer?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            fontResolver: FontResolver
        ): LineConstrainer {
            // A hit needs the same layoutDirection and fontResolver instances, an equal style and
            // an equal density value. fontScale is not compared.
            if (cached != null && layoutDirection === cached.layoutDirection && style == cached.style &&
                density.density() == cached.density.density && fontResolver === cached.fontResolver
            ) {
                return cached
            }

            // On a miss against the passed cache, the single global last entry is tried next.
            val cached2 = LineConstrainer.last

            if (cached2 != null && layoutDirection === cached2.layoutDirection && style == cached2.style &&
                density.density() == cached2.density.density && fontResolver === cached2.fontResolver
            ) {
                return cached2
            }

            // Style defaults depend on the layout direction, so the cache key above has to include
            // the direction.
            val resolvedStyle = StyleDefaults.resolveDefaults(style, layoutDirection)
            val densityValue = density.density()
            val fontScale = density.fontScale()

            // A new DensityImpl is built from the plain values, so the cached entry does not keep
            // a reference to the caller's Density object.
            val densityImpl = DensityImpl(densityValue, fontScale)

            val constrainer = LineConstrainer(layoutDirection, resolvedStyle, densityImpl, fontResolver)
            // Each miss overwrites the global entry, so only the most recent combination is kept.
            LineConstrainer.last = constrainer
            // The passed cache is not updated here. The caller gets the new instance and decides
            // whether to keep it.
            return constrainer
        }

    /**
     * Subclasses define how a node is processed and what the result is. process and matches are
     * the only members a subclass has to implement.
     */
    abstract fun process(node: Node): Any?

    abstract fun matches(node: Node): Boolean

