package app.map.ui

import android.content.Context
import androidx.lifecycle.g_2
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.Review
import disk.DiskLruCache
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.launch
import lazygrid.DefaultGridSpan
import lazygrid.GridInterval
import lazygrid.GridScope
import app.place.ui.ListItemContent
import lazylist.ListScope
import lists.ListIndexLambda
import maps.CameraPositionState
import maps.MapApplier
import maps.MapComponentCallbacks
import maps.MapTagData
import maps.MarkerNode
import platform.ViewAttachListener
import runtime.ComposableContent
import screens.IndexedItemContent
import screens.MapViewModel
import screens.PermissionGrantedTask
import screens.PhotoContentType
import screens.SearchBarActions
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver
import state.IntValueState

// Several single-argument function bodies in one class; [kind] selects the body.
class MapCallbacks(source: Any?, kind: Int) : Function1<Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val source: Any? = source

    /**
     * Wraps a parameterless function as kind 2, which ignores the argument passed to invoke.
     */
    constructor(function: Function0<*>) : this(function, 2)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // A collection that contains itself prints as "(this Collection)", so its toString
            // does not recurse into itself forever.
            0 -> if (value === source as AbstractCollection<*>) "(this Collection)" else value.toString()
            1 -> {
                val entry = value as Map.Entry<*, *>
                val map = source as AbstractMap<*, *>
                val key = entry.key
                // The same guard applies to map entries: a key or value that is the map itself
                // prints as "(this Map)" rather than recursing.
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                builder.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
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
                    when (variance) {
                        KVariance.INVARIANT -> type
                        KVariance.IN -> "in $type"
                        KVariance.OUT -> "out $type"
                    }
                }
            }
            6 -> {
                val context = value as Context
                val options = (source as Function0<*>).invoke() as GoogleMapOptions
                val mapView = MapView(context, options)
                val componentCallbacks = MapComponentCallbacks(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = g_2(mapView)
                // The registered component callbacks and the lifecycle observer are kept on the
                // view's tag. Nothing else in this body holds them.
                mapView.tag = MapTagData(componentCallbacks, lifecycleObserver)
                mapView.addOnAttachStateChangeListener(ViewAttachListener(lifecycleObserver))
                mapView
            }
            7 -> {
                val marker = value as Marker
                var found: Any? = null
                // This is a linear scan over the applier's decorations. It returns the first
                // marker node whose marker equals the given one, or null if there is none.
                for (node in (source as MapApplier).decorations) {
                    if (node is MarkerNode && node.marker == marker) {
                        found = node
                        break
                    }
                }
                found as MarkerNode?
            }
            // Keeps only places whose id is not in the set.
            8 -> !(source as Set<*>).contains((value as Place).id)
            9 -> {
                val scope = value as ListScope
                val place = source as Place
                val photoUrls = place.photoUrls
                scope.items(
                    photoUrls.size,
                    null,
                    PhotoContentType(photoUrls, 1),
                    ComposableContent(-632812321, IndexedItemContent(photoUrls, place, 0), true)
                )
                Unit
            }
            10 -> {
                val scope = value as ListScope
                val photoUris = (source as Review).photoUris
                scope.items(
                    photoUris.size,
                    null,
                    PhotoContentType(photoUris, 0),
                    ComposableContent(-632812321, ListItemContent(photoUris, 2), true)
                )
                Unit
            }
            11 -> {
                (source as IntValueState).setIntValue(value as Int)
                Unit
            }
            12 -> {
                val granted = value as Map<*, *>
                // Act as soon as any of the requested permissions was granted.
                if (granted.values.any { it as Boolean }) {
                    val viewModel = source as MapViewModel
                    // The viewModel's own scope runs the task, so it ends when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(block = PermissionGrantedTask(viewModel, null))
                }
                Unit
            }
            13 -> {
                val scope = value as GridScope
                val entries = Category.entries
                val size = entries.size
                val contentType = ListIndexLambda(entries, 24)
                val onCategoryClick = source as Function1<*, *>
                val itemContent = ComposableContent(699646206, IndexedItemContent(entries, onCategoryClick, 1), true)
                val interval = GridInterval(DefaultGridSpan.INSTANCE, contentType, itemContent)
                // All category entries go in as one interval whose item count is the number of
                // enum entries.
                scope.intervals.addInterval(size, interval)
                Unit
            }
            14 -> {
                val target = source as LatLng
                val cameraPositionState = value as CameraPositionState
                // The camera always centres on the given target at a fixed zoom of 12.
                val position = CameraPosition.fromLatLngZoom(target, 12.0f)
                // Under the lock the position is either stored in rawPositionState while no map is
                // attached, or applied to the attached map, never both.
                synchronized(cameraPositionState.lock) {
                    val map = cameraPositionState.mapState.value as GoogleMap?
                    if (map == null) {
                        cameraPositionState.rawPositionState.value = position
                    } else {
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                    }
                }
                Unit
            }
            15 -> {
                (source as SearchBarActions).onSearch()
                Unit
            }
            16 -> {
                val receiver = value as SemanticsPropertyReceiver
                SemanticsProperties.setContentDescription(receiver, source as String)
                SemanticsProperties.setRole(receiver, 5)
                Unit
            }
            else -> {
                (source as DiskLruCache).hasJournalErrors = true
                Unit
            }
        }
    }
}
