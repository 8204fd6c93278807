/** Stand-in for the 91 SDK's float tool bar: a screen with no answer, so it shows nothing. */
package com.nd.commplatform.gc.widget;

import android.content.Context;

public class NdToolBar {
    public static NdToolBar create(Context ctx, int place) {
        return new NdToolBar();
    }

    public void show() {
    }
}
