/*
 * Marks a Kotlin function type that reports its parameter count.
 */
package unnamed

import kotlin.Function as ResultFunction

interface FunctionWithArity<out R> : ResultFunction<R> {
    val arity: Int
}
