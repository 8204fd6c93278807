/** Stand-in for the Duoku SDK's listener interfaces. */
package com.duoku.platform;

public interface DkProCallbackListener {
    interface OnLoginProcessListener {
        void onLoginProcess(int code);
    }

    interface OnUserLogoutLister {
        void onUserLogout();
    }

    interface OnExitChargeCenterListener {
        void doOrderCheck(boolean needCheck, String orderId);
    }
}
