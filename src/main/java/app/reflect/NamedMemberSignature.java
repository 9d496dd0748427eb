/*
 * Adds no state or behaviour; it only passes modifiers, name and declaring type through to
 * MemberSignature.
 */
package app.reflect;

import org.aspectj.lang.Signature;

/**
 * A member signature.
 */
public abstract class NamedMemberSignature extends MemberSignature implements Signature {

    public NamedMemberSignature(int modifiers, String name, Class declaringType) {
        super(modifiers, name, declaringType);
    }

}
