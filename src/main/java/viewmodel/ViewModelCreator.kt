package viewmodel

import X0.e_2
import android.os.Bundle
import androidx.lifecycle.y0_2
import kotlin.reflect.KClass

/**
 * Keeps the view-model class, a factory function and a saved-state owner together. key is always
 * null, and the bundle and store arguments are not kept.
 */
internal class ViewModelCreator<T : Any> internal constructor(
    clazz: KClass<T>,
    factory: Function0<Nd.a_2>,
    bundle: Bundle?,
    viewModelStore: y0_2,
    savedStateOwner: e_2
) {
    val clazz: KClass<T> = clazz
    val key: Od.a_2? = null
    val factory: () -> Nd.a_2 = factory
    private val savedStateOwner: e_2 = savedStateOwner
}
