/*
 * Declares a KClass implementation with only an empty companion object.
 */
package runtime

import reflect.KClass

class ClassReference : KClass<Any> {
    companion object 
}
