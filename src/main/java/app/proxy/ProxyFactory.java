package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
  /** Creates a proxy for the given interface, or returns null when no handler is given. */
  public static <T> T newProxy(Class<T> cls, InvocationHandler invocationHandler) {
    if (invocationHandler == null) {
      return null;
    }
    // cls must be an interface visible from ProxyFactory's class loader, or newProxyInstance
    // throws IllegalArgumentException.
    return cls.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{cls}, invocationHandler));
  }
}
