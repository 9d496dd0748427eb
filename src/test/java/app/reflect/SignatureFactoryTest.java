/*
 * Checks that SignatureFactory, given a method's signature as strings, builds an AspectJ
 * MethodSignature and static part, and that a join point made from them reports the call's text
 * forms, reflected Method, parameter names, arguments and source location. The second test covers
 * empty lists, a type that can't be loaded, the wildcard type and ids handed out in order.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.junit.Test;

public class SignatureFactoryTest {

    public static final class Homework {
        public final String submit(int pages, String student) throws java.io.IOException {
            return student + pages;
        }
    }

    /**
     * The file name and class given here reappear in every source location, as "Homework.java:12"
     * and as getWithinType.
     */
    private final SignatureFactory factory = new SignatureFactory("Homework.java", Homework.class);

    @Test
    public void aJoinPointDescribesTheAdvisedCall() throws Exception {
        // Parameter types and names go as colon-separated lists; the expected "public final" in
        // toLongString matches reading "11" as hex, 0x11 = PUBLIC 0x1 | FINAL 0x10.
        MethodSignature signature = factory.makeMethodSignature("11", "submit", Homework.class.getName(),
                "int:java.lang.String", "pages:student", "java.io.IOException", "java.lang.String");
        JoinPoint.StaticPart part = factory.makeStaticPart("method-execution", signature, 12);
        Homework target = new Homework();
        // The part is followed by this, the target and one argument; the 3 comes back from getArgs
        // as a one-element array.
        JoinPoint joinPoint = SignatureFactory.makeJoinPoint(part, target, target, 3);

        assertEquals("method-execution(String SignatureFactoryTest.Homework.submit(int, String))", joinPoint.toString());
        assertEquals("method-execution(SignatureFactoryTest.Homework.submit(..))", joinPoint.toShortString());
        assertEquals("method-execution(public final java.lang.String app.reflect.SignatureFactoryTest.Homework"
                + ".submit(int, java.lang.String) throws java.io.IOException)", joinPoint.toLongString());
        assertEquals(Homework.class.getMethod("submit", int.class, String.class), signature.getMethod());
        assertArrayEquals(new String[]{"pages", "student"}, signature.getParameterNames());
        assertArrayEquals(new Object[]{3}, joinPoint.getArgs());
        assertEquals("Homework.java:12", joinPoint.getSourceLocation().toString());
    }

    @Test
    public void typeListsModifiersAndIdsFollowTheEncoding() {
        // Empty strings give no parameters, names or exceptions, and "void" resolves to the
        // primitive void.class.
        MethodSignature signature = factory.makeMethodSignature("1", "grade", "no.such.Type", "", "", "", "void");
        assertEquals(1, signature.getModifiers());
        assertEquals(0, signature.getParameterTypes().length);
        // A type that can't be loaded stands as ClassNotFoundException, so the signature can still be built.
        assertSame(ClassNotFoundException.class, signature.getDeclaringType());
        assertSame(void.class, signature.getReturnType());
        // The wildcard "*" resolves to null, here with a null second argument.
        assertEquals(null, SignatureFactory.resolveClass("*", null));

        JoinPoint.StaticPart first = factory.makeStaticPart("method-call", signature, 1);
        JoinPoint.StaticPart second = factory.makeStaticPart("method-call", signature, 2);
        // Each static part takes the next id from the same factory, so two made in a row differ by
        // one.
        assertEquals(first.getId() + 1, second.getId());
        // No column is given, so it reads -1.
        assertEquals(-1, first.getSourceLocation().getColumn());
        assertSame(Homework.class, first.getSourceLocation().getWithinType());
    }
}
