/*
 * A Task that offers its current value and a suspending way to get it.
 */
package unnamed

interface Collectable<out T> : Task {

    /**
     * 获取当前值
     */
    val value : T

    /**
     * 挂起并获取值
     */
    suspend fun collectValue(): T
}
