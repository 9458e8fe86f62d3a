/*
 * Checks whether a class descriptor is a companion object whose enclosing class ID appears in the
 * mapping's classIds.
 */
package reflect.builtins

import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Descriptors that are not companion objects return false before any class ID lookup.
 */
internal fun CompanionObjectMapping.isSpecialBuiltIn(classDescriptor: ClassDescriptor): Boolean =
	DescriptorUtils.isCompanionObject(classDescriptor) && DescriptorUtilsKt.getClassId(classDescriptor)?.outerClassId in classIds
