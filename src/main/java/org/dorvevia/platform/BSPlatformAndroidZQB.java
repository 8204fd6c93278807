/*
 * Connects BSPlatform to ZqgameSDK. The SDK reports back by calling this same object through the
 * ZqgameSDKInterface methods it implements, so each SDK request passes this as the listener.
 * setAppIdAndKey initialises the SDK with fixed product strings and tells native code
 * PlatformInited. A successful loginFinish stores the account in zqbAccount, which later buyGood
 * calls send, and sets is_logind. loginOutFinish and exitGameFinish clear that flag, and
 * backToGame reports a cancelled login.
 */
package org.dorvevia.platform;

import android.content.Intent;
import android.util.Log;

import com.umeng.fb.FeedbackAgent;
import com.zqgame.sdk.ZqgameSDK;
import com.zqgame.sdk.ZqgameSDKInterface;

import org.dorvevia.BSNativeInterface;

public class BSPlatformAndroidZQB implements BSPlatform,ZqgameSDKInterface
{
	/**
	 * Empty until a successful loginFinish stores the SDK account, so buyGood before login sends
	 * an empty account.
	 */
	String zqbAccount = "";
	@Override
	public void login()
	{
		// Passes this as the listener, so the result comes back through loginFinish.
		ZqgameSDK.login(BSNativeInterface.activity, 1, false, 
				false, this);	
	}
	
	@Override
	public void setAppIdAndKey(String pID, String pKey)
	{
		// pID and pKey are not used; the SDK is set up from the fixed strings below.
		String adviserCode = "YOUR_ADVISER_CODE";
		ZqgameSDK.initformInfo("YOUR_PRODUCT_ID", adviserCode,"hzw", 
				"YOUR_PRODUCT_KEY","0");

		ZqgameSDK.setScreenAndStatus(1, false);

		// initAdverSystem runs only when adviserCode is non-null and non-empty, which the literal
		// above always is.
		if ((adviserCode != null) && (!adviserCode.equals("")))
			ZqgameSDK.initAdverSystem();
		// Native code hears PlatformInited on the main thread right after setup, without waiting
		// for any SDK callback.
		BSNativeInterface.CallCInMainThread("PlatformInited", "");
	}

	@Override
	public void setIsDebugMode(boolean pIsDebug){}
	@Override
	public int getLoginState()
	{
		// 2 = logged in, 0 = not logged in
		return BSNativeInterface.is_logind? 2 : 0;
	}
	@Override
	public void logout() {
	}

	@Override
	public void accountManagement() 
	{
		// The outcome returns through loginOutFinish.
		ZqgameSDK.loginOut(BSNativeInterface.activity, this);
	}

	@Override
	public void updateVersion() {
		
	}

	@Override
	public void feedback(String pUserID) {
		// A fresh FeedbackAgent is created on each call, and pUserID is not passed to it.
		FeedbackAgent agent = new FeedbackAgent(BSNativeInterface.activity);
		agent.startFeedbackActivity();
	}

	@Override
	public void social() {
	}

	@Override
	public String getUserID() {
		return null;
	}

	@Override
	public void buyGood(String pServerID, String pProductID, String pOrderID,
			int pPrice, int pRechargeWay, String token, String baseURL,
			String pUserName, String pRoleID, String pCinfig) 
	{
	    //order id | product id | price * 100
		String payRemark = pOrderID+"|"+pProductID+"|"+pPrice*100;
		Log.d("cocos2d-x debug info", " payRmark is "+ payRemark);
		// For order A1, product P2 and pPrice 6 the remark is A1|P2|600. payFinish is empty, and
		// nothing in this class sends a PlatformBuyGood event.
		ZqgameSDK.pay(BSNativeInterface.activity, zqbAccount, "11751", payRemark, this);		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {

	}	
	
	@Override
	public void enterAppBBS() {
		
	}
	
	@Override
	public void quitGame(){
		// Only exitGameFinish sends QuitGame; exitGameCancel does nothing.
		ZqgameSDK.exitGame(BSNativeInterface.activity, this);		
	}

	@Override
	public void onCreate() {
		
	}

	@Override
	public void setLoginStateTrue() {
		// Marks the user logged in without going through loginFinish, so zqbAccount stays as it
		// was.
		BSNativeInterface.is_logind = true;
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onDestroy() {
		
	}
	@Override
	public void enterForeground() {
		
	}

	@Override
	public void animationFinish() {
		
	}

	@Override
	public void backToGame() {
		Log.d("cocos2d-x debug info", " back to game");
		// Reported to native code as a cancelled login, without touching is_logind.
		BSNativeInterface.CallC("PlatformLogin","cancel");
		
	}

	@Override
	public void exitGameCancel() {
		
	}

	@Override
	public void exitGameFinish() {
		
		// Closes the float menu opened in loginFinish, clears the flag, then sends QuitGame.
		ZqgameSDK.closeFloatMenu();
		BSNativeInterface.is_logind = false;
    	BSNativeInterface.CallC("QuitGame", "");
	}

	@Override
	public void loginFinish(Boolean result, String userID, String account,
			String sign) {
		Log.d("cocos2d-x debug info", " login result");
		if(result)
		{
			Log.d("cocos2d-x debug info", " login ok");
			// zqbAccount and is_logind are set before the float menu and the native calls, so a
			// native handler of "success" already sees the logged-in state.
			zqbAccount = account;
			BSNativeInterface.is_logind = true;
			ZqgameSDK.viewFloatMenu(BSNativeInterface.activity, 0, "11751", "0", this);
			// SetUserId goes through CallC directly, while the success event goes through
			// CallCInMainThread.
			BSNativeInterface.CallC("SetUserId", userID);
			BSNativeInterface.CallCInMainThread("PlatformLogin","success");
		}
		else {
			Log.d("cocos2d-x debug info", " login failed");
			// A failed login leaves zqbAccount and is_logind unchanged.
			BSNativeInterface.CallCInMainThread("PlatformLogin","fail");
		}
	}

	@Override
	public void loginOutFinish() {
		Log.d("cocos2d-x debug info", " login out");
		// The flag is cleared before UserLogOut is sent on the main thread.
		BSNativeInterface.is_logind = false;
    	BSNativeInterface.CallCInMainThread("UserLogOut","");
		
	}

	@Override
	public void payFinish() {
		
	}

	@Override
	public void versionReqFinish() {
		
	}

	@Override
	public void webviewFinish() {
		
	}

	@Override
	public void setPlatformLoginName(String name) {
		
		
	}
}
