package reflect

/**
 * Stand-in for kotlin.reflect.KProperty (kotlin-stdlib) as the runtime/ copy uses it: the type that
 * runtime.PropertyReference implements and reflects to.
 */
interface KProperty<out V>
