package reflect

/**
 * Stand-in for kotlin.reflect.KClass (kotlin-stdlib) as the runtime/ copy uses it: the type that
 * runtime.ClassReference implements, which has no members of its own to give the real one.
 */
interface KClass<T : Any>
