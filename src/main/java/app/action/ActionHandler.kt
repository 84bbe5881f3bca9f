/*
 * Generic contract: handle maps one action of type T to an f_2 of O.
 */
package app.action

import M8.f_2

interface ActionHandler<T, O> {

    fun handle(action: T): f_2<O>
}
