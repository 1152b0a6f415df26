package unnamed

interface ModifiableSource<S : Any> : g13<S> {
    /**
     * copy returns another ModifiableSource over the same element type S.
     */
    fun copy(): ModifiableSource<S>
    fun modify(element: ps.b): ps
}
