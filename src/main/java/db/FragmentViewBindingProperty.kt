package db

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: made by [create] on first read, handed to
 * [onViewDestroyed] and dropped when the view is destroyed, and made again for the next view.
 */
class FragmentViewBindingProperty<F : Fragment, T>(
    private val fragment: F,
    private val onViewDestroyed: (T) -> Unit,
    private val create: () -> T,
) : ReadOnlyProperty<F, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A null owner (no view) registers nothing.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(ObserverCleaner(this@FragmentViewBindingProperty))
                }
            }
        })
    }

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        value?.let { return it }
        val created = create()
        // Kept only while a view is alive, so a read during onDestroyView is not held for the next view.
        val viewState = fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
        if (viewState != null && viewState.isAtLeast(Lifecycle.State.INITIALIZED)) value = created
        return created
    }

    /** Hands the value to onViewDestroyed and drops it when the view it belongs to is destroyed. */
    class ObserverCleaner(private val property: FragmentViewBindingProperty<*, *>) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            property.clear()
        }
    }

    private fun clear() {
        val current = value ?: return
        value = null
        onViewDestroyed(current)
    }
}

/** A view-scoped value made by [create]; see [FragmentViewBindingProperty]. */
fun <F : Fragment, T> viewBinding(
    fragment: F,
    onViewDestroyed: (T) -> Unit = {},
    create: () -> T,
): FragmentViewBindingProperty<F, T> = FragmentViewBindingProperty(fragment, onViewDestroyed, create)

/** The binding [bind] makes from this fragment's view. */
fun <F : Fragment, T> F.viewBinding(
    bind: (View) -> T,
    onViewDestroyed: (T) -> Unit = {},
): FragmentViewBindingProperty<F, T> = FragmentViewBindingProperty(this, onViewDestroyed) { bind(requireView()) }
