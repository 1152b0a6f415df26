/*
 * Lets a Kotlin property reference also be invoked as a one-argument function; every constructor
 * passes its arguments straight to PropertyReference.
 */
package unnamed

abstract class FunctionReferenceAdapter<in T : Any, out R> : kotlin.jvm.internal.PropertyReference, (T) -> R {

    constructor() : super()

    constructor(receiver: Any?) : super(receiver)

    constructor(
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(receiver, owner, name, signature, flags)
}
