/*
 * Adds parameter types, parameter names and exception types to a member signature. Arrays given to
 * the constructor are returned as they are. When an array is null, its getter parses it once from
 * the packed fields (field 3 for parameters, field 5 for exceptions) and keeps the result.
 * Parameter names have no such fallback, so a null stays null.
 */
package app.reflect;

import org.aspectj.lang.Signature;

/**
 * A member signature with parameter and exception types.
 */
public abstract class ExecutableSignature extends NamedMemberSignature 
       implements  Signature 
{
    public Class[] exceptionTypes;
    public Class[] parameterTypes;
    public String[] parameterNames;

    public ExecutableSignature(int modifiers, String name, Class declaringType,
                        Class[] parameterTypes, String[] parameterNames, Class[] exceptionTypes) {
        super(modifiers, name, declaringType);
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
    }
    
    public Class[] getExceptionTypes() {
        if (this.exceptionTypes == null) {
            this.exceptionTypes = getClassArray(5);
        }
        return this.exceptionTypes;
    }

    public String[] getParameterNames() {
        return this.parameterNames;
    }

    public Class[] getParameterTypes() {
        if (this.parameterTypes == null) {
            this.parameterTypes = getClassArray(3);
        }
        return this.parameterTypes;
    }
}
