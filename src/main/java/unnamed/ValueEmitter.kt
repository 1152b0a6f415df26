/*
 * Declares a suspending emit and a blocking accept, each taking a nullable value.
 */
package unnamed

interface ValueEmitter {

    suspend fun emit(value: Any?)

    fun accept(value: Any?)
}
