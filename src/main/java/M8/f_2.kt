package M8

import kotlinx.coroutines.flow.Flow

/** The coroutines Flow, under its decompiled name (app.action.ActionHandler's results). */
typealias f_2<T> = Flow<T>
