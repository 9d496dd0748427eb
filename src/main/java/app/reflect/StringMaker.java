package app.reflect;

import java.lang.reflect.Modifier;

/**
 * How a signature or join point is written out: SHORT (short type names, ".." for the
 * arguments), FULL (what toString gives: short type names with the return and argument types)
 * or LONG (full type names, modifiers and thrown exceptions). cacheIndex is each form's slot in a
 * signature's string cache.
 */
public class StringMaker {
    public boolean shortTypeNames;
    public boolean includeArgs;
    public boolean includeThrows;
    public boolean includeModifiers;
    public boolean withTypes;
    public int cacheIndex;

    public static final StringMaker SHORT = new StringMaker(true, false, false, false, false, 0);
    public static final StringMaker FULL = new StringMaker(true, true, false, false, true, 1);
    public static final StringMaker LONG = new StringMaker(false, true, true, true, true, 2);

    public StringMaker(boolean shortTypeNames, boolean includeArgs, boolean includeThrows,
                       boolean includeModifiers, boolean withTypes, int cacheIndex) {
        this.shortTypeNames = shortTypeNames;
        this.includeArgs = includeArgs;
        this.includeThrows = includeThrows;
        this.includeModifiers = includeModifiers;
        this.withTypes = withTypes;
        this.cacheIndex = cacheIndex;
    }

    public String formatName(String name) {
        return name;
    }

    /**
     * For example 0x11 gives "public final " in the long form and "" otherwise.
     */
    public String formatModifiers(int modifiers) {
        if (!includeModifiers) {
            return "";
        }
        String text = Modifier.toString(modifiers);
        return text.isEmpty() ? "" : text + " ";
    }

    public String formatType(Class type) {
        if (type == null) {
            return "ANONYMOUS";
        }
        if (type.isArray()) {
            return formatType(type.getComponentType()) + "[]";
        }
        return formatTypeName(type.getName());
    }

    public String formatDeclaringType(Class type, String typeName) {
        return formatTypeName(typeName);
    }

    /**
     * Nested types are written with '.', and the short forms drop the package.
     */
    public final String formatTypeName(String typeName) {
        String name = typeName.replace('$', '.');
        if (shortTypeNames) {
            int lastDot = typeName.lastIndexOf('.');
            if (lastDot != -1) {
                name = typeName.substring(lastDot + 1).replace('$', '.');
            }
        }
        return name;
    }

    public void appendParams(StringBuffer buf, Class[] types) {
        if (!includeArgs) {
            buf.append("(..)");
            return;
        }
        buf.append("(");
        appendTypes(buf, types);
        buf.append(")");
    }

    public void appendExceptions(StringBuffer buf, Class[] types) {
        if (!includeThrows || types == null || types.length == 0) {
            return;
        }
        buf.append(" throws ");
        appendTypes(buf, types);
    }

    public final void appendTypes(StringBuffer buf, Class[] types) {
        if (types == null) {
            return;
        }
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(formatType(types[i]));
        }
    }
}
