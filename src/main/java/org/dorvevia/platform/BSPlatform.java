/*
 * Declares what each channel adapter must answer: the account, payment and community actions the
 * game triggers, plus the activity lifecycle hooks that BSNativeInterface forwards to the SDK.
 */
package org.dorvevia.platform;

import android.content.Intent;

/**
 * One channel's platform SDK as the game sees it; BSPlatformFactory hands out this build's
 * adapter.
 */
public interface BSPlatform {
	void login();
	void setAppIdAndKey(String pID, String pKey);
	void setIsDebugMode(boolean pIsDebug);
	/**
	 * The Downjoy adapter returns 2 when logged in and 0 otherwise. The 91 adapter's test expects
	 * 0, 1 and 2 for not logged in, guest login and account login.
	 */
	int getLoginState();
	void logout();
	void accountManagement();
	void updateVersion();
	void feedback(String pUserID);
	void social();
	String getUserID();
	void buyGood(String pServerID, String pProductID, String pOrderID, int pPrice, int pRechargeWay,
			String token, String baseURL, String pUserName, String pRoleID, String pCinfig);
	void enterAppBBS();
	void quitGame();
	void onPause();
	void onResume();
	void enterForeground();
	void setLoginStateTrue();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onCreate();
	void onStart();
	void onStop();
	void onDestroy();
	void setPlatformLoginName(String name);
}
