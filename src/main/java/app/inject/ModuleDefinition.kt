/*
 * The id 0 branch builds a Jd.a_2 for Context whose factory is a SingleContextProvider, passes it
 * to Jd.b_2.b with module.d, then appends Application to its f.
 */
package app.inject

import android.app.Application
import android.content.Context

// [id] selects the behaviour: 0 registers the context definition, otherwise cancels [owner].
class ModuleDefinition(
     val id: Int,
     val owner: Any?
) : Function1<Any?, Unit> {

 override fun invoke(argument: Any?): Unit {
   when (id) {
     0 -> {
       val module = argument as Md.a_2

       // The factory holds this instance and reads owner on each invoke, so owner must be a
       // Context whenever the factory runs.
       val instanceFactory = SingleContextProvider(this)
       val singleInstanceFactory = module.a(false)
       val definition = Jd.a_2(module.a, Context::class, null, instanceFactory, Jd.c_2.Single, singleInstanceFactory)
       Jd.b_2.b(module.d, definition)
       definition.f = definition.f + Application::class
     }
     else -> (this.owner as Td.b_2).cancel()
   }
 }
}
