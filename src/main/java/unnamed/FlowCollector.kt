package unnamed

/**
 * Receives the values emitted by an upstream producer.
 */
public fun interface FlowCollector<in T> {

    /**
     * Handles a value emitted by upstream.
     */
    public suspend fun emit(value: T)
}
