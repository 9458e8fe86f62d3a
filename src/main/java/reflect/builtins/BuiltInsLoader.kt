package reflect.builtins

import java.util.ServiceLoader

import lf.m_2
import wd.b0_2
import wd.e0_2
import yd.a_2
import yd.b_2
import yd.c_2
import vc.a0_2

internal interface BuiltInsLoader {

	companion object {
		/**
		 * PUBLICATION lets racing threads each run the lookup, but one result is kept.
		 */
		val loader by lazy(LazyThreadSafetyMode.PUBLICATION) {
			// Searches with this interface's class loader; a null result throws
			// IllegalStateException.
			a0_2.y(ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader))
				?: throw IllegalStateException("No BuiltInsLoader implementation was found. " +
  "Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
		}

	}

	fun createPackageFragmentProvider(
		storageManager: m_2, module: b0_2, classDescriptorFactories: Iterable<b_2>, platformDependentDeclarationFilter: c_2,
		additionalClassPartsProvider: a_2, isFallback: Boolean
	): e0_2
}
