/*
 * Property reference whose equality compares owner, name, signature and receiver against other
 * property references, and compares any other KProperty against compute(). toString prints the
 * computed object when compute returns something other than this reference, and otherwise fixed
 * text naming the property.
 */
package runtime

import reflect.KProperty

abstract class PropertyReference : CallableReference, KProperty<Any> {

    constructor() : super()

    // the lowest bit of flags marks a top-level property
    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
            super(receiver, owner, name, signature, (flags and 1) == 1)

    override val reflected: KProperty<Any>
        get() = super.reflected as KProperty<Any>

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other is PropertyReference) {
            return owner == other.owner && name == other.name && signature == other.signature && receiver == other.receiver
        }
        else if (other is KProperty<*>) {
            return other.equals(compute())
        }
        else {
            return false
        }
    }

    /**
     * The receiver is left out of the hash, so references that differ only in receiver share a
     * hash code.
     */
    override fun hashCode(): Int =
            (((owner.hashCode() * 31) + name.hashCode()) * 31) + signature.hashCode()

    override fun toString(): String {
        val c = compute()
        return if (c !== this) c.toString() else buildString { append("property "); append(name); append(" (Kotlin reflection is not available)") }
    }
}
