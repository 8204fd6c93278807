/** Stand-in for the 91 SDK's page listeners (pause and exit screens). */
package com.nd.commplatform;

import android.content.Context;

public interface NdPageCallbackListener {
    abstract class OnPauseCompleteListener {
        public OnPauseCompleteListener(Context ctx) {
        }

        public abstract void onComplete();
    }

    abstract class OnExitCompleteListener {
        public OnExitCompleteListener(Context ctx) {
        }

        public abstract void onComplete();
    }
}
