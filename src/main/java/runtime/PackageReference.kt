package runtime

/**
 * A stub implementation of [DeclarationContainer]. Does not support reflection.
 */
class PackageReference(override val jClass: Class<*>, moduleName: String) : DeclarationContainer {
     /**
      * Equality and hash use only jClass; moduleName plays no part.
      */
     override fun equals(other: Any?): Boolean =
            other is PackageReference && jClass == other.jClass

     override fun hashCode(): Int =
            jClass.hashCode()

     override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
