/*
 * Extends ThreadContextElement with copy and a modify step that returns a CoroutineContext for an
 * element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ModifiableSource<S : Any> : kotlinx.coroutines.ThreadContextElement<S> {
    fun copy(): ModifiableSource<S>
    fun modify(element: CoroutineContext.Element): CoroutineContext
}
