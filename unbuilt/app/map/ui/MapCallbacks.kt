/*
 * Dispatches on a kind number: each branch casts the invoke argument value and the stored source
 * to the types it needs and returns one result, and a wrong type makes the cast throw. Branches 0,
 * 1 and 5 turn collection elements, map entries and type projections into strings, 3 skips a null,
 * 4 looks up a regex group, 6 builds a MapView, 7 finds a marker node and 16 sets semantics. Any
 * other kind flags a DiskLruCache. State lives only in the source: branch 3 changes its
 * Ref.BooleanRef across calls, and the camera position branch works under the CameraPositionState
 * lock.
 */
package app.map.ui

// MapCallbacks kinds that are stdlib, maps-compose and coil internals (kinds 0-7, 16 and else, with the
// Function0 constructor of kind 2 and the CameraPositionState setter body that kind 14 inlined), moved
// here unchanged out of app/map/ui/MapCallbacks.kt.

import android.content.Context
import androidx.lifecycle.g_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import disk.DiskLruCache
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.text.`MatcherMatchResult$groups$1`
import maps.MapApplier
import maps.MapComponentCallbacks
import maps.MapTagData
import maps.MarkerNode
import platform.ViewAttachListener
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver

    /**
     * Wraps a parameterless function as kind 2, which ignores the argument passed to invoke.
     */
    constructor(function: Function0<*>) : this(function, 2)

            // A collection that contains itself prints as "(this Collection)", so its toString
            // does not recurse into itself forever.
            0 -> if (value === source as AbstractCollection<*>) "(this Collection)" else value.toString()
            1 -> {
                // Key and value are compared by identity (===), so only the map itself is
                // replaced, not another map that merely equals it.
                val entry = value as Map.Entry<*, *>
                val map = source as AbstractMap<*, *>
                val key = entry.key
                // The same guard applies to map entries: a key or value that is the map itself
                // prints as "(this Map)" rather than recursing.
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                builder.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
            /**
             * Returns whatever the wrapped function returns; this branch never reads value.
             */
            2 -> (source as Function0<*>).invoke()
            3 -> {
                // Lets exactly one null element be skipped.
                val removed = source as Ref.BooleanRef
                if (!removed.element && value == null) {
                    removed.element = true
                    // The flag is set before returning, so a second null gets true like any other
                    // element.
                    false
                } else {
                    true
                }
            }
            4 -> {
                val groupIndex = value as Int
                val matchResult = (source as `MatcherMatchResult$groups$1`).a
                val matcher = matchResult.matcher
                // until leaves out the end, matching Matcher.end, which is one past the group's
                // last character: a group matching "ab" at index 3 gives start 3, end 5 and range
                // 3..4.
                val range = matcher.start(groupIndex) until matcher.end(groupIndex)
                // Matcher.start returns -1 for a group that took no part in the match, so such a
                // group yields null instead of a MatchGroup.
                if (range.first >= 0) {
                    MatchGroup(matchResult.matcher.group(groupIndex), range)
                } else {
                    null
                }
            }
            5 -> {
                val projection = value as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, which prints as a bare "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type.toString()
                    // The when covers all three KVariance values, so it needs no else; variance IN
                    // with a type printing as String gives "in String".
                    when (variance) {
                        KVariance.INVARIANT -> type
                        KVariance.IN -> "in $type"
                        KVariance.OUT -> "out $type"
                    }
                }
            }
            6 -> {
                val context = value as Context
                // The source function is called on every pass through this branch, and its result
                // must be GoogleMapOptions or the cast throws.
                val options = (source as Function0<*>).invoke() as GoogleMapOptions
                val mapView = MapView(context, options)
                val componentCallbacks = MapComponentCallbacks(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = g_2(mapView)
                // The registered component callbacks and the lifecycle observer are kept on the
                // view's tag. Nothing else in this body holds them.
                mapView.tag = MapTagData(componentCallbacks, lifecycleObserver)
                // The one g_2 object goes both onto the tag and into the attach-state listener, so
                // both refer to the same instance.
                mapView.addOnAttachStateChangeListener(ViewAttachListener(lifecycleObserver))
                mapView
            }
            7 -> {
                val marker = value as Marker
                var found: Any? = null
                // This is a linear scan over the applier's decorations. It returns the first
                // marker node whose marker equals the given one, or null if there is none.
                for (node in (source as MapApplier).decorations) {
                    // Decorations that are not marker nodes are skipped, and markers are compared
                    // with ==, so Marker.equals decides the match.
                    if (node is MarkerNode && node.marker == marker) {
                        found = node
                        break
                    }
                }
                found as MarkerNode?
            }

            // 14: the CameraPositionState.position setter, inlined
                // Under the lock the position is either stored in rawPositionState while no map is
                // attached, or applied to the attached map, never both.
                synchronized(cameraPositionState.lock) {
                    // mapState is read inside the lock, so the null check and the write it picks
                    // happen in the same hold of the lock.
                    val map = cameraPositionState.mapState.value as GoogleMap?
                    if (map == null) {
                        cameraPositionState.rawPositionState.value = position
                    } else {
                        // moveCamera changes the view at once, with no animation.
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                    }
                }

            16 -> {
                // The source string becomes the content description and the role is set from the
                // constant 5; the branch then returns Unit.
                val receiver = value as SemanticsPropertyReceiver
                SemanticsProperties.setContentDescription(receiver, source as String)
                SemanticsProperties.setRole(receiver, 5)
                Unit
            }
            else -> {
                (source as DiskLruCache).hasJournalErrors = true
                // Every kind not handled above lands here and only sets hasJournalErrors on the
                // DiskLruCache source before returning Unit.
                Unit
            }
