package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// Continuation that passes every resumption on to [delegate] and runs in the given [context]
class ContextualContinuation<T>(private val delegate: Continuation<T>, override val context: CoroutineContext) :
    Continuation<T>, CoroutineStackFrame {

    /**
     * Resumption is forwarded unchanged; only the context differs from the delegate's.
     */
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)

    // The caller frame is the delegate, when the delegate is a stack frame
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * This wrapper reports no frame of its own, so stack traces show only the caller frames.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
