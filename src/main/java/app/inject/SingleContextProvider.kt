/*
 * Returns the wrapped ModuleDefinition's owner cast to Context; the definition and parameters are
 * unused.
 */
package app.inject

import android.content.Context

class SingleContextProvider(
    private val receiver: ModuleDefinition
) : Function2<Qd.b_2, Nd.a_2, Context> {

    override fun invoke(definition: Qd.b_2, parameters: Nd.a_2): Context {
        return this.receiver.owner as Context
    }
}
