/*
 * Combines sending and receiving roles in one channel type, and its factory gets defaultBuffer
 * from systemProp with a default of 64.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {

    public companion object Factory {
        internal val defaultBuffer = systemProp(
            "kotlinx.coroutines.channels.defaultBuffer",
            64,
            1, Int.MAX_VALUE - 1
        )
    }
}
