package imageloader

/**
 * A set of callbacks for monitoring the progress of an image request.
 */
interface EventListener : O1.h_2.b_2 {
    interface Factory {
        companion object {
            @JvmField
            val NONE = DefaultEventListenerFactory(0)
        }
    }

    companion object {
        /** An [EventListener] that ignores every event. */
        @JvmField
        val NONE: EventListener = object : EventListener {
            override fun a(request: O1.h_2, result: O1.f_2) {}

            override fun b(request: O1.h_2, result: O1.p_2) {}
        }
    }
}
