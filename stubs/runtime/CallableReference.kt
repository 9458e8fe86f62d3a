package runtime

/**
 * Stand-in for kotlin.jvm.internal.CallableReference (kotlin-stdlib), whose KCallable members
 * runtime.PropertyReference doesn't implement: the reference's receiver, owner, name and
 * signature. Without kotlin-reflect a reference computes to itself.
 */
abstract class CallableReference(
    val receiver: Any?,
    val owner: Class<*>?,
    val name: String?,
    val signature: String?,
    val isTopLevel: Boolean
) {
    constructor() : this(null, null, null, null, false)

    fun compute(): Any = this

    open val reflected: Any
        get() = compute()
}
