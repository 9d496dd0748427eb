// Stand-in for LoadSirUtil (com.kingja.loadsir:loadsir), not served by the registry.
package com.kingja.loadsir;

import com.kingja.loadsir.target.ITarget;

import java.util.List;

public class LoadSirUtil {

    /** The first adapter in the list that handles the target (an Activity or a View). */
    public static ITarget getTargetContext(Object target, List<ITarget> targetContextList) {
        for (ITarget targetContext : targetContextList) {
            if (targetContext.equals(target)) return targetContext;
        }
        throw new IllegalArgumentException("No TargetContext fit it");
    }
}
