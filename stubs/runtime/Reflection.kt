package runtime

import kotlin.jvm.internal.ReflectionFactory

/**
 * Stand-in for kotlin.jvm.internal.Reflection (kotlin-stdlib), whose factory field is private: the
 * stdlib's plain ReflectionFactory, which renders lambdas without kotlin-reflect.
 */
object Reflection {
    val factory = ReflectionFactory()
}
