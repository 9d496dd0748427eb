/*
 * Builds the reflection objects a join point needs from string descriptions. Class names are
 * resolved through the owner's class loader, and primitive names are mapped through a fixed table.
 * A "*" resolves to null, and a name that can't be found resolves to ClassNotFoundException's own
 * class instead of throwing. Each instance is tied to one source file and owner class, which are
 * stamped on every source location it makes. makeStaticPart takes ids in sequence from a
 * per-instance counter. The static makeJoinPoint helpers pair a static part with runtime this,
 * target and zero or one argument.
 */
package app.reflect;

import java.util.Hashtable;
import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.SourceLocation;

/**
 * A factory for signatures, join points and source locations.
 */
public final class SignatureFactory {

    /**
     * Keys are the Java keyword names, so "int" maps to int.class and never goes through
     * Class.forName.
     */
    public static Hashtable primitiveTypes = new Hashtable();

    /**
     * One empty array is shared by every zero-argument join point; JoinPointImpl.getArgs hands out
     * a clone, so callers never hold this instance.
     */
    public static Object[] noArgs;
    
    static {
        primitiveTypes.put("void",void.class);
        primitiveTypes.put("boolean", boolean.class);
        primitiveTypes.put("byte",byte.class);
        primitiveTypes.put("char",char.class);
        primitiveTypes.put("short",short.class);
        primitiveTypes.put("int",int.class);
        primitiveTypes.put("long",long.class);
        primitiveTypes.put("float",float.class);
        primitiveTypes.put("double",double.class);
        noArgs = new Object[0];
    }
    
    public String fileName;
    public Class ownerClass;
    /**
     * Starts at 0 and increases by one for each static part this factory makes, so the ids follow
     * creation order.
     */
    public int nextId;
    public ClassLoader loader;

    public SignatureFactory(String fileName, Class ownerClass) {
        this.fileName = fileName;
        this.ownerClass = ownerClass;
        this.nextId = 0;
        // ownerClass must be non-null. The loader may be null for classes loaded by the bootstrap
        // loader, in which case resolveClass falls back to Class.forName.
        this.loader = ownerClass.getClassLoader();
    }
    
    public static Class classForName(String typeName) {
    try {
        return Class.forName(typeName);
    } 
    catch (ClassNotFoundException e) {
        // Turns the checked exception into an Error, so callers need no throws clause.
        throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static Class resolveClass(String typeName, ClassLoader loader) {
        if (typeName.equals("*"))
            return null;

        Class result;
        if ((result = (Class)primitiveTypes.get(typeName)) != null) {
            return result;
        }
        
        try {
                // With a loader, forName is called with initialize set to false, so resolving a
                // name runs no static initializer. The one-argument form used for a null loader
                // does initialize the class.
                return (loader == null)
                                ? Class.forName(typeName)
                                : Class.forName(typeName, false, loader);
        }
        catch (ClassNotFoundException  e) {
            // an unresolvable type resolves to ClassNotFoundException itself
            if (ccnfeClass == null) {
                // Looked up once and then kept in the static field for all later misses.
                ccnfeClass = classForName("java.lang.ClassNotFoundException");
            }
            return ccnfeClass;
        }
    }
    
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target) {
        return new JoinPointImpl(staticPart, _this, target, noArgs);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg) {
        return new JoinPointImpl(staticPart, _this, target, new Object[] { arg });
    }

    public MethodSignature makeMethodSignature(
            String modifiers,
            String name,
            String declaringType,
            String parameterTypes,
            String parameterNames, 
            String exceptionTypes,
            String returnType)
    {
        // The modifiers string is hex, so "1" gives 1 (public) and "9" gives 9 (public static).
        int modifierBits = Integer.parseInt(modifiers,16);
        Class declaringClass = resolveClass(declaringType, loader);

        // Colon-separated lists: an empty string gives a zero-length array, and "int:long" gives
        // two entries.
        StringTokenizer st = new StringTokenizer(parameterTypes,":");
        int n = st.countTokens();
        Class[] paramClasses = new Class[n];
        for (int i = 0; i < n; i++) {
            paramClasses[i] = resolveClass(st.nextToken(), loader);
        }

        st = new StringTokenizer(parameterNames,":");
        n = st.countTokens();
        String[] paramNames = new String[n];
        for (int i = 0; i < n; i++) {
            paramNames[i] = st.nextToken();
        }

        st = new StringTokenizer(exceptionTypes,":");
        n = st.countTokens();
        Class[] exceptionClasses = new Class[n];
        for (int i = 0; i < n; i++) {
            exceptionClasses[i] = resolveClass(st.nextToken(), loader);
        }

        Class returnClass = resolveClass(returnType, loader);
        return new MethodSignatureImpl(modifierBits,
                                       name,
                                       declaringClass,
                                       paramClasses,
                                       paramNames,
                                       exceptionClasses,
                                       returnClass);
    } 

    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int lineNumber) {
        // The id is taken before the counter increases, so the first static part gets 0; the
        // column of -1 is not kept by makeSourceLocation.
        return new JoinPointImpl.StaticPartImpl(nextId++, kind, signature, makeSourceLocation(lineNumber, -1));
    }

    public SourceLocation makeSourceLocation(int line, int column) {
        // The column argument is not passed on, and only the owner class, the file name and the
        // line are recorded.
        return new SourceLocationImpl(ownerClass, fileName, line);
    }
    
    /**
     * Stays null until the first name that can't be resolved.
     */
    public static Class ccnfeClass = null;
    
}
