// Stand-in for LoadSir's ITarget (com.kingja.loadsir:loadsir), not served by the registry:
// a kind of target (Activity, View) whose content a LoadLayout can take the place of.
package com.kingja.loadsir.target;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

public interface ITarget {
    /** Whether this adapter handles the target. */
    boolean equals(Object target);

    LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener);
}
