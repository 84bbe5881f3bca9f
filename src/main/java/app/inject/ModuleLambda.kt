/*
 * Four unrelated behaviours are keyed by id. Id 0 adds a Context definition backed by
 * ContextProvider. Id 1 filters reflected methods. Id 2 caches a string result and forwards it to
 * a callback. Any other id renders a projection as text.
 */
package app.inject

import android.content.Context
import java.lang.reflect.Method
import java.util.Arrays
import prefs.PreferenceStore

// [id] selects which of the bundled behaviours runs on the argument.
class ModuleLambda(
     val id: Int,
     val owner: Any?
) : Function1<Any?, Any?> {

 override fun invoke(argument: Any?): Any? {
   return when (id) {
     0 -> {
       val module = argument as Md.a_2
       val instanceFactory = ContextProvider(this)
       val options = module.a(false)
       val definition = Jd.a_2(module.a, Context::class, null, instanceFactory, Jd.c_2.Single, options)
       Jd.b_2.b(module.d, definition)
       Unit
     }
     1 -> {
       // Accepts non-synthetic methods, skipping values()/valueOf(String) of enums.
       val method = argument as Method
       var accepted = false
       if (!method.isSynthetic) {
         // For enums, only values() with no parameters and valueOf with exactly one String
         // parameter are rejected, so valueOf(Int) still passes.
         if ((owner as M7.q_2).a.isEnum) {
           val isValuesOrValueOf = when (method.name) {
             "values" -> method.parameterTypes.isEmpty()
             "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
             else -> false
           }
           if (!isValuesOrValueOf) {
             accepted = true
           }
         } else {
           accepted = true
         }
       }
       accepted
     }
     2 -> {
       // A failed Result gives null, which is cached and then passed to the callback like any
       // other value.
       val value = (argument as Result<*>).getOrNull() as String?
       PreferenceStore.cachedValue = value
       @Suppress("UNCHECKED_CAST")
       (owner as (String?) -> Any?).invoke(value)
       Unit
     }
     else -> {
       val projection = argument as w8.f0_2
       // When c() is true, the projection renders as a bare star.
       if (projection.c()) {
         "*"
       } else {
         val type = projection.type
         val rendered = (owner as h8.d_2).s(type)
         // When a() is 1, the rendered type is used alone. Otherwise C.e_2.e(a()) and a space go
         // before it.
         if (projection.a() == 1) rendered else C.e_2.e(projection.a()) + " " + rendered
       }
     }
   }
 }
}
