// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir:loadsir), not served by the registry:
// the state that shows the target's own content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
