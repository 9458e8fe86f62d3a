/*
 * Declares a service interface that builds a PackageFragmentProvider from a storage manager,
 * module, class descriptor factories and filters, plus a shared implementation found through
 * java.util.ServiceLoader. Callers read loader rather than constructing an implementation; the
 * first implementation registered under META-INF/services is used, and having none raises
 * IllegalStateException.
 */
package reflect.builtins

import java.util.ServiceLoader

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

internal interface BuiltInsLoader {

	companion object {
		/**
		 * PUBLICATION mode lets several threads run the lookup at the same time, but every reader
		 * gets the first value stored; a thrown exception is not cached, so the next read tries
		 * again.
		 */
		val loader by lazy(LazyThreadSafetyMode.PUBLICATION) {
			// The lookup uses the interface's own class loader, so implementations must be visible
			// to it, and only the first one found is taken.
			ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull()
				?: throw IllegalStateException("No BuiltInsLoader implementation was found. " +
  "Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
		}

	}

	fun createPackageFragmentProvider(
		storageManager: StorageManager, module: ModuleDescriptor, classDescriptorFactories: Iterable<ClassDescriptorFactory>, platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
		additionalClassPartsProvider: AdditionalClassPartsProvider, isFallback: Boolean
	): PackageFragmentProvider
}
