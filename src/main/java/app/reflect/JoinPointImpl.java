package app.reflect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

import app.signature.SourceLocation;

/**
 * A join point implementation.
 *
 */
public class JoinPointImpl implements JoinPoint {
    /**
     * Holds per-call state: this, target and args. The shared call-site data lives in staticPart.
     */
    public Object thisObject;
    public Object target;
    public Object[] args;
    public JoinPoint.StaticPart staticPart;

    public JoinPointImpl(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object[] args) {
        this.staticPart = staticPart;
        this.thisObject = thisObject;
        this.target = target;
        this.args = args;
    }

    @Override
    public Object getTarget() {
        return target;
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
        public String toStringWith(StringMaker maker) {
            // The cast requires the signature to be a MemberSignature, or a ClassCastException is
            // thrown. The signature text comes from its string cache.
            return maker.formatName(getName()) + "(" + 
                ((MemberSignature)getSignature()).toCachedString(maker) + ")";
        }
        @Override
        public final String toString() {
            return toStringWith(StringMaker.FULL);
        }
    }
    
    @Override
    public final String toString() {
        // Printing uses only the static part, so join points from one call site print the same
        // whatever their args or target.
        return staticPart.toString();
    }
}
