package runtime

/**
 * Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer (kotlin-stdlib), less the
 * reflected members that runtime.PackageReference doesn't have: the Java class behind it.
 */
interface DeclarationContainer {
    val jClass: Class<*>
}
