/*
 * The method-specific signature: adds a return type, given to the constructor or parsed from field
 * 6, and builds its string form piece by piece through a StringMaker. getMethod looks the method
 * up by reflection from the declaring type, the name and the parameter types.
 */
package app.reflect;

import java.lang.reflect.Method;

import org.aspectj.lang.reflect.MethodSignature;

public class MethodSignatureImpl extends ExecutableSignature
		implements MethodSignature {
	public Class returnType;

	public MethodSignatureImpl(int modifiers, String name, Class declaringType,
			Class[] parameterTypes, String[] parameterNames,
			Class[] exceptionTypes, Class returnType) {
		super(modifiers, name, declaringType, parameterTypes, parameterNames,
				exceptionTypes);
		this.returnType = returnType;
	}

	@Override
	public String buildString(StringMaker maker) {
		StringBuffer buf = new StringBuffer();
		buf.append(maker.formatModifiers(getModifiers()));
		// The return type and the space after it are both emitted only when the maker has
		// withTypes set, so a maker without it starts straight from the declaring type.
		if (maker.withTypes)
			buf.append(maker.formatType(getReturnType()));
		if (maker.withTypes)
			buf.append(" ");
		buf.append(maker.formatDeclaringType(getDeclaringType(),
				getDeclaringTypeName()));
		buf.append(".");
		buf.append(getName());
		maker.appendParams(buf, getParameterTypes());
		maker.appendExceptions(buf, getExceptionTypes());
		return buf.toString();
	}

	/**
	 * The method this signature names in its declaring type, or null when there is none.
	 */
	public Method getMethod() {
		try {
			// getDeclaredMethod matches only methods declared in that type itself, not inherited
			// ones, and the parameter types must match exactly.
			return getDeclaringType().getDeclaredMethod(getName(), getParameterTypes());
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	public Class getReturnType() {
		if (returnType == null)
			returnType = getClassToken(6);
		return returnType;
	}
}
