/*
 * Forwards each proxy call to the Delegate by looking up a method with the same name and parameter
 * types and invoking it reflectively. Exceptions thrown by the target method propagate unwrapped,
 * while lookup or access failures become RuntimeException.
 */
package app.support;

import delegate.Delegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {

    public final Delegate target;

    public DelegatingInvocationHandler(Delegate target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Delegate delegate = this.target;
        ClassLoader loader = Delegate.class.getClassLoader();
        try {
            // The declaring class is reloaded by name through Delegate's class loader, so it
            // resolves to the class the delegate actually implements.
            Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            Method declaredMethod = cls.getDeclaredMethod(method.getName(), (Class[]) parameterTypes);
            return declaredMethod.invoke(delegate, (Object[]) objArr);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            throw new RuntimeException("Reflection failed for method " + method, e2);
        }
    }
}
