/*
 * Represents a reference to a mutable property that takes no arguments, reading and writing it
 * through the reflected getter and setter. The first constructor needs a class-based container, so
 * any other owner fails the cast. The other two pass owner, optional receiver and flags straight
 * to the base.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class PropertyReference : MutablePropertyReference0 {

    // flags: 0 when the owner is a class, 1 otherwise
    constructor(owner: KDeclarationContainer, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedDeclarationContainer).jClass,
        name,
        signature,
        if (owner !is KClass<*>) 1 else 0
    )

    constructor(owner: Class<*>, name: String, signature: String, flags: Int) : super(CallableReference.NO_RECEIVER, owner, name, signature, flags)

    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(receiver, owner, name, signature, flags)

    override fun get(): Any? {
        return getter.call()
    }
    
    override fun set(value: Any?) {
        setter.call(value)
    }
    
}
