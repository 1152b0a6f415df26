/*
 * Wraps a Java class for use where Kotlin reflection is unavailable; equality and hashCode depend
 * only on the wrapped class, ignoring moduleName.
 */
package unnamed

class NoReflectionKClass(private val jClass: Class<*>, private val moduleName: String) : OwnerProvider {

    override fun b(): Class<*> {
        return jClass
    }


    override fun equals(other: Any?): Boolean {
        return other is NoReflectionKClass && b() == other.b()
    }

    override fun hashCode(): Int {
        return b().hashCode()
    }

    override fun toString(): String {
        return b().toString() + " (Kotlin reflection is not available)"
    }
}
