package app.util;

import java.util.UUID;

/**
 * New random ids (UUID strings).
 */
public abstract class IdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
