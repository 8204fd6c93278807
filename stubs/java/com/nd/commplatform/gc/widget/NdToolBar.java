/** Stand-in for the 91 SDK's float tool bar; only counts shows. */
package com.nd.commplatform.gc.widget;

import android.content.Context;

public class NdToolBar {
    public static int shown;

    public static NdToolBar create(Context ctx, int place) {
        return new NdToolBar();
    }

    public void show() {
        shown++;
    }
}
