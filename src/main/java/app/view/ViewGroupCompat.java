/*
 * Gives version-dependent access to a ViewGroup's child drawing order and layout suppression. On
 * API 29 and up, both go to the public methods through ViewGroupApi29. Below that, the drawing
 * order comes from the two-argument getChildDrawingOrder found once by reflection. Layout
 * suppression below 29 tries the call until its first NoSuchMethodError. Static flags keep the
 * outcome of these attempts across calls.
 */
package app.view;

import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewGroupCompat
{
    public static Method childDrawingOrderMethod;
    /**
     * Set after the first lookup whether or not it found the method, so a failed lookup is never
     * repeated.
     */
    public static boolean reflectionLookedUp;
    /**
     * Starts true and turns false on the first NoSuchMethodError, after which
     * setSuppressLayoutLegacy does nothing.
     */
    public static boolean useSuppressLayoutApi = true;

    public static int getChildDrawingOrderCompat(ViewGroup viewGroup, int i)
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            return ViewGroupApi29.getChildDrawingOrder(viewGroup, i);
        // Below API 29, look the method up once by reflection
        if (!reflectionLookedUp)
        {
            try
            {
                Class parameterTypes[] = new Class[2];
                parameterTypes[0] = Integer.TYPE;
                parameterTypes[1] = Integer.TYPE;
                Method method = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", parameterTypes);
                childDrawingOrderMethod = method;
                method.setAccessible(true);
            }
            catch (NoSuchMethodException ignored) { }
            reflectionLookedUp = true;
        }
        if (childDrawingOrderMethod != null)
        {
            try
            {
                // The reflected signature takes the child count first, then the index.
                Object obj = childDrawingOrderMethod.invoke(viewGroup, new Object[] {
                    Integer.valueOf(viewGroup.getChildCount()), Integer.valueOf(i)
                });
                int j = ((Integer)obj).intValue();
                return j;
            }
            catch (IllegalAccessException ignored) { }
            catch (InvocationTargetException ignored) { }
        }
        // Falling back to i makes the drawing order equal the child order, so for example index 2
        // maps to 2.
        return i;
    }

    public static void setSuppressLayoutLegacy(ViewGroup viewGroup, boolean flag)
    {
        if (useSuppressLayoutApi)
            try
            {
                ViewGroupApi29.setSuppressLayout(viewGroup, flag);
            }
            catch (NoSuchMethodError ignored)
            {
                useSuppressLayoutApi = false;
            }
    }

    public static void setSuppressLayoutCompat(ViewGroup viewGroup, boolean flag)
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            ViewGroupApi29.setSuppressLayout(viewGroup, flag);
            return;
        } else
        {
            setSuppressLayoutLegacy(viewGroup, flag);
            return;
        }
    }

    public abstract static class ViewGroupApi29
    {

        public static int getChildDrawingOrder(ViewGroup viewGroup, int i)
        {
            return viewGroup.getChildDrawingOrder(i);
        }

        public static void setSuppressLayout(ViewGroup viewGroup, boolean flag)
        {
            viewGroup.suppressLayout(flag);
        }
    }

}
