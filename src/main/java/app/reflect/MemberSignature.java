/*
 * Base of the signature classes. Each property is either given to the constructor or, if absent,
 * parsed on demand from packedData, a '-'-separated list of fields. Integer fields are read as hex
 * and type fields are resolved to classes through SignatureFactory.resolveClass with this
 * signature's loader. String forms are built by the subclass's buildString and cached per
 * StringMaker in a small soft-referenced array. The cache can be disabled for all instances
 * through the static useCache flag.
 */
package app.reflect;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

import org.aspectj.lang.Signature;

/**
 * Base of member signatures, with lazily parsed fields and a cached string form.
 */
public abstract class MemberSignature implements Signature {
    public int modifiers;
    public Class declaringType;
    public String declaringTypeName;
    public ClassLoader classLoader = null;
    public String methodName;
    


    public MemberSignature(int modifiers, String methodName, Class declaringType)
    {
        this.modifiers = modifiers;
        this.methodName = methodName;
        this.declaringType = declaringType;
    }
    
    
    // '-'-separated signature fields, parsed on demand by getToken
     public String packedData;
     
     public interface StringCache {
        void put(int i, String s);
        String get(int i);
    }
     
    /**
     * Keeps three strings, one slot per StringMaker cacheIndex, behind a SoftReference, so the
     * garbage collector may drop them under memory pressure. When that happens, get returns null
     * and the caller rebuilds the string, and put creates a fresh array.
     */
    public static final class SoftStringCache implements StringCache {
        public SoftReference arrayRef;

        public SoftStringCache() {
            this.createArray();
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public void put(int index, String string) {
            String[] array = this.getArray();
            if (array == null)
                array = this.createArray();
            array[index] = string;
        }

        public final String[] getArray() {
            return (String[])this.arrayRef.get();
        }

        public final String[] createArray() {
            // The fixed length of 3 means cacheIndex must be 0, 1 or 2; any other index throws
            // ArrayIndexOutOfBoundsException.
            String[] array = new String[3];
            this.arrayRef = new SoftReference(array);
            return array;
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public String get(int index) {
            String[] array = this.getArray();
            if (array != null)
                return array[index];
            else
                return null;
        }
    }
     
    /**
     * Static, so once it turns false for one signature, caching stops for every signature.
     */
    public static boolean useCache = true;
    public StringCache cache;
    
    public int getIntToken(int n) {
        return Integer.parseInt(getToken(n),16);
    }
    
    /**
     * Skips n dashes and cuts up to the next dash. For example, with "1-foo-Bar" and n = 1, start
     * becomes 2 and end becomes 5, giving "foo". With n = 2, start is 6 and no dash follows, so
     * end becomes the length and the result is "Bar".
     */
    public String getToken(int n) {
        int start = 0;
        int end = packedData.indexOf('-');
        while (n-- > 0) {
            start = end+1;
            end = packedData.indexOf('-',start);
        }           
        // The last field has no trailing dash, so the end of the string serves as its end.
        if (end == -1) end = packedData.length();
        return packedData.substring(start,end);     
    }
    
    public Class getClassToken(int n) {
        return SignatureFactory.resolveClass(getToken(n), getLoader());
    }

    /**
     * Splits one field on ':' and resolves each name. For example, "int:java.lang.String" gives
     * [int.class, String.class], and an empty field gives a zero-length array.
     */
    public Class[] getClassArray(int n) {
        String str = getToken(n);
        StringTokenizer st = new StringTokenizer(str,":");
        int k = st.countTokens();
        Class[] ret = new Class[k];
        int i = 0;
        while (st.hasMoreTokens()) {
            ret[i] = SignatureFactory.resolveClass(st.nextToken(), getLoader());
            i++;
        }
        return ret;
    } 
    
        /**
         * @return the {@link Class} that declares the member represented by this signature.
         */
    public Class getDeclaringType() {
        // Field 2 holds the declaring type's class name; it is resolved on first use and kept.
        if (declaringType == null)
            declaringType = getClassToken(2);
        return declaringType;
    }
    
    public String getDeclaringTypeName() {
        if (declaringTypeName == null)
            declaringTypeName = getDeclaringType().getName();
        return declaringTypeName;
    }
    
    public final ClassLoader getLoader() {
        // When none is set, the loader that loaded this signature class is used for every type
        // lookup.
        if (classLoader == null) 
            classLoader = getClass().getClassLoader();
        return classLoader;
    }
    
    public int getModifiers() {
        // -1 marks the modifiers as not yet known, so field 0 is parsed as hex. For example, "19"
        // gives 25, which is public (1), static (8) and final (16).
        if (modifiers == -1)
            modifiers = getIntToken(0);
        return modifiers;
    }
    
    public String getName() {
        if (methodName == null)
            methodName = getToken(1);
        return methodName;
    }



    
    public static String[] noStrings = new String[0];
    public static Class[] noClasses = new Class[0];
    
    /**
     * Override this to provide a mechanism for producing strings from the signature for longer forms
     */
    public abstract String buildString(StringMaker maker);
    
    /**
     * Use this string for printing if possible, avoids a string allocation.
     */
    public String toCachedString(StringMaker maker) {
        // On the first call no cache exists, so one is created and the string is built, then
        // stored. Later calls return the stored string unless its soft array has been cleared.
        String ret = null;
        if (useCache) {
            if (this.cache != null) {
                ret = this.cache.get(maker.cacheIndex);
            } else {
                try {
                    this.cache = new SoftStringCache();
                } catch (Throwable t) {
                    // If the cache can't be created, caching is turned off globally, and the put
                    // below is skipped on this same call.
                    useCache = false;
                }
            }
        }
        if (ret == null) {
            ret = buildString(maker);
        }
        if (useCache) {
            this.cache.put(maker.cacheIndex, ret);
        }
        return ret;
    }

    public String toShortString() {
        return toCachedString(StringMaker.SHORT);
    }

    public String toLongString() {
        return toCachedString(StringMaker.LONG);
    }

    /**
     * Return a string representation of this signature
     */
    @Override
    public final String toString() {
        return toCachedString(StringMaker.FULL);
    }

}
