package reflect.builtins

import reflect.builtins.c_2
import wd.e_2
import ye.g_2

/**
 * Short-circuits: the second lookup runs only when the first check passes.
 */
internal fun c_2.isSpecialBuiltIn(classDescriptor: e_2): Boolean =
	g_2.p(classDescriptor) && cf.a_2.g(classDescriptor)?.g() in b
