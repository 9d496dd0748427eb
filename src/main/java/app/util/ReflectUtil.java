/*
 * Looks up fields and methods by name, walks from a class up through its superclasses, makes each
 * hit accessible, and reads or invokes it. Read failures become null or false, and invocation
 * failures are logged and yield null. When an instance is given, its runtime class replaces the
 * passed Class; a null instance reads a static member of the given class.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectUtil {
  public static Logger log = Logger.getInstance("DzClass");

  /**
   * Read 'static' fields by supplying null for 'object'
   */
  public static Object readField(Class classs, Object object, String fieldName, Object def) {
    if (object != null )
      classs = object.getClass();

    if (classs == null)
      return null;

    Field field = findField(classs, fieldName);
    if (field != null) {
      try {
        return field.get(object);
      }
      catch (Throwable e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Use 'null' if the object is 'static'
   */
  public static Object invokeMethod(Method method, Object obj, Object... args) {
    if (method == null)
      return null;

    Object result = null;
    try {
      // With any of the three caught exceptions the result stays null. A null return therefore
      // looks the same for a failed call, a null-returning method and a void method.
      result = method.invoke(obj, args);
    }
    catch (IllegalArgumentException e) {
      log.errorFormat("DzClass.invokeMethod(%s, %s, ..) failed for IllegalArgumentException %s",
          method.getName(), obj, e.toString());
    }
    catch (IllegalAccessException e) {
      log.errorFormat("DzClass.invokeMethod(%s, %s, ..) failed for IllegalAccessException %s",
          method.getName(), obj, e.toString());
    }
    catch (InvocationTargetException e) {
      log.errorFormat("DzClass.invokeMethod(%s, %s, ..) failed for InvocationTargetException %s",
          method.getName(), obj, e.toString());
    }

    return result;
  }

  /**
   * getDeclaredField sees only members declared on that exact class, including private ones.
   * Climbing superclasses finds inherited fields; the most derived match wins when names repeat.
   */
  public static Field findField(Class classs, String fieldName) {
    while(classs != null) {
      try {
        Field field = classs.getDeclaredField(fieldName);
        if (field != null) {
          field.setAccessible(true);
          return field;
        }
      }
      catch (Exception e) {
      }

      classs = classs.getSuperclass();
    }

    return null;
  }

  public static Method findMethod(Class classs, String methodName, Class... parameterTypes) {
    while(classs != null) {
      try {
        Method method = classs.getDeclaredMethod(methodName, parameterTypes);
        if (method != null) {
          method.setAccessible(true);
          return method;
        }
      }
      catch (Exception e) {
      }

      classs = classs.getSuperclass();
    }

    return null;
  }

  public static boolean readBooleanField(Class classs, Object object, String fieldName, boolean def) {
    if (object != null )
      classs = object.getClass();

    if (classs == null)
      return false;

    Field field = ReflectUtil.findField(classs, fieldName);
    if (field != null) {
      try {
        // Field.getBoolean throws for a field of another type, such as int, and that case returns
        // false.
        return field.getBoolean(object);
      }
      catch (Throwable e) {
        return false;
      }
    }
    return false;
  }

  public static boolean getBooleanField(Object object, String fieldName) {
    return readBooleanField(null, object, fieldName, false);
  }

  /**
   * Needs a non-null object: with both class and object null, the result is null.
   */
  public static Object getField(Object object, String fieldName) {
    return readField(null, object, fieldName, null);
  }
}
