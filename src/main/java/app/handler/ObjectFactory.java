/*
 * Creates objects reflectively for gson. newInstance calls a no-argument constructor, and allocate
 * uses gson's UnsafeAllocator to skip constructors altogether. Each failure is rethrown unchecked,
 * and the message names the constructor or the class.
 */
package app.handler;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/** How gson builds objects: through the no-arg constructor, or without any constructor. */
public final class ObjectFactory {
    public static Object newInstance(Constructor constructor) {
        try {
            return constructor.newInstance();
        } catch (IllegalAccessException e) {
            // This catch must come before the broader ReflectiveOperationException catch, because
            // IllegalAccessException extends it.
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
        }
    }

    public static Object allocate(Class cls) {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls, e);
        }
    }
}
