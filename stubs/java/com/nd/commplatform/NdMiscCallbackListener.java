/** Stand-in for the 91 SDK's misc listener interfaces. */
package com.nd.commplatform;

public interface NdMiscCallbackListener {
    interface OnLoginProcessListener {
        void finishLoginProcess(int code);
    }

    interface OnPayProcessListener {
        void finishPayProcess(int code);
    }

    interface OnPlatformBackground {
        void onPlatformBackground();
    }
}
