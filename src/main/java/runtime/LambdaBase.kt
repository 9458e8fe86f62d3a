/*
 * Serializable lambda base that stores arity and renders itself through Reflection.factory.
 */
package runtime

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase

abstract class LambdaBase<out R>(override val arity: Int) : FunctionBase<R>, Serializable
{
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
