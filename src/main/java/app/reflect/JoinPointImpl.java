/*
 * Holds the runtime values of one join point (this, target and arguments) and defers every
 * question about its kind, signature and location to a shared StaticPart. StaticPartImpl stores
 * the kind name, signature, source location and the id the factory assigned. Its string forms wrap
 * the kind around the signature's cached string through a StringMaker. As a result, the join
 * point's toString, toShortString and toLongString differ only in which maker they pass.
 */
package app.reflect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

import org.aspectj.lang.reflect.SourceLocation;

/**
 * A join point implementation.
 *
 */
public class JoinPointImpl implements JoinPoint {
    public Object thisObject;
    public Object target;
    public Object[] args;
    /**
     * Must be non-null, because every getter other than getThis, getTarget and getArgs
     * dereferences it.
     */
    public JoinPoint.StaticPart staticPart;

    public JoinPointImpl(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object[] args) {
        this.staticPart = staticPart;
        this.thisObject = thisObject;
        this.target = target;
        this.args = args;
    }

    @Override
    public Object getThis() {
        return thisObject;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    /**
     * A copy, so a caller can't change the arguments the join point holds.
     */
    @Override
    public Object[] getArgs() {
        // A null argument array reads as an empty one rather than as null.
        return args == null ? new Object[0] : args.clone();
    }

    @Override
    public Signature getSignature() {
        return staticPart.getSignature();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return staticPart.getSourceLocation();
    }

    @Override
    public String getKind() {
        return staticPart.getKind();
    }

    @Override
    public JoinPoint.StaticPart getStaticPart() {
        return staticPart;
    }

    @Override
    public final String toShortString() {
        return staticPart.toShortString();
    }

    @Override
    public final String toLongString() {
        return staticPart.toLongString();
    }
    
    public static class StaticPartImpl implements JoinPoint.StaticPart {
        public String name;
        public Signature signature;
        public SourceLocation sourceLocation;
        public int index;
        
        public StaticPartImpl(int index, String name, Signature signature, SourceLocation sourceLocation) {
            this.name = name;
            this.signature = signature;
            this.sourceLocation = sourceLocation;
            this.index = index;
        }

        public String getName() { return this.name; }
        public Signature getSignature() { return this.signature; }
        public SourceLocation getSourceLocation() { return this.sourceLocation; }
        /** The name is the join point's kind, such as "method-execution". */
        public String getKind() { return this.name; }
        public int getId() { return this.index; }
        /**
         * The signature is assumed to be a MemberSignature, since the cast throws
         * ClassCastException for any other Signature. The result has the form kind(signature),
         * with both parts formatted by the same maker.
         */
        public String toStringWith(StringMaker maker) {
            return maker.formatName(getName()) + "(" + 
                ((MemberSignature)getSignature()).toCachedString(maker) + ")";
        }
        @Override
        public final String toString() {
            return toStringWith(StringMaker.FULL);
        }
        public final String toShortString() {
            return toStringWith(StringMaker.SHORT);
        }
        public final String toLongString() {
            return toStringWith(StringMaker.LONG);
        }
    }
    
    @Override
    public final String toString() {
        return staticPart.toString();
    }
}
