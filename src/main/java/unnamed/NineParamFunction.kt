/*
 * Marks a nine-parameter function type yielding R; declares no members.
 */
package unnamed

import kotlin.Function as ResultFunction

interface NineParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : ResultFunction<R>
