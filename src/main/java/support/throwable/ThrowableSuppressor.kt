/*
 * Adds suppressed exceptions through a Throwable method found by reflection and supplies a default
 * random source.
 */
package support.throwable

import java.lang.reflect.Method

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

abstract class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no matching method.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDefault(): Random {
        // ThreadLocalRandom.current() belongs to the calling thread, so the returned Random is
        // meant for use on that thread.
        return ThreadLocalRandom.current().asKotlinRandom()
    }

    // 通过反射查找 Throwable 的 addSuppressed / getSuppressed 方法
    object SuppressionMethods {

        val addSuppressedMethod: Method? = Throwable::class.java.getMethods()
            .find { it.getName() == "addSuppressed" && it.getParameterTypes().singleOrNull() == Throwable::class.java }

        val getSuppressedMethod: Method? =
            Throwable::class.java.getMethods().find { it.getName() == "getSuppressed" }
    }

}
