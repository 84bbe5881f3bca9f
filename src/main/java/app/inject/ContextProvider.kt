/*
 * Returns the wrapped ModuleLambda's owner cast to Context, ignoring the definition and
 * parameters.
 */
package app.inject

import android.content.Context

class ContextProvider(
    private val receiver: ModuleLambda
) : Function2<Qd.b_2, Nd.a_2, Context> {

    override fun invoke(definition: Qd.b_2, parameters: Nd.a_2): Context {
        return this.receiver.owner as Context
    }
}
