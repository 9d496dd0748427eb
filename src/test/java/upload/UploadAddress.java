package upload;

import java.lang.reflect.Field;

import app.support.AppConstants;
import schoolserver.SchoolServer;
import sun.misc.Unsafe;

/**
 * AppConstants.uploadUrl is fixed when AppConstants first loads in the test JVM, maybe under an
 * earlier test's server: this points it at the given server's upload service (and back).
 */
public final class UploadAddress {

    private UploadAddress() {
    }

    /** Sets AppConstants.uploadUrl to url and returns the address it had. */
    public static String set(String url) throws ReflectiveOperationException {
        Field field = AppConstants.class.getField("uploadUrl");
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        String old = AppConstants.uploadUrl;
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), url);
        return old;
    }

    public static String pointAt(SchoolServer server) throws ReflectiveOperationException {
        return set(server.url("gateway.campus.example", "/file/upload"));
    }
}
