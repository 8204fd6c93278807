/*
 * Wraps a Downjoy instance that setAppIdAndKey creates. Login, payment and the member center all
 * go through that field, so setAppIdAndKey must run before them. Results arrive in SDK callbacks,
 * which update the shared BSNativeInterface.is_logind flag and pass an outcome string to native
 * code. Several interface methods are left empty.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.downjoy.sdk.Downjoy;
import com.umeng.fb.FeedbackAgent;

import org.dorvevia.BSNativeInterface;

/**
 * Adapter that forwards the game's platform calls to the Downjoy SDK and reports results to
 * native code as "PlatformInited", "PlatformLogin", "PlatformBuyGood", "UserLogOut" and
 * "QuitGame" events.
 */
public class BSPlatformAndroidDL implements BSPlatform
{
	/**
	 * Stays null until setAppIdAndKey runs. Only onDestroy checks it for null.
	 */
	Downjoy downjoy = null;
	/**
	 * Holds the uid from the last successful login. It is null until then, and neither the
	 * member-center logout nor quit clears it.
	 */
	String userID = null;

	@Override
	public void login()
	{
		// Clearing the flag keeps the activity's next pause and resume from reaching
		// BSNativeInterface while the login dialog covers the game.
		BSNativeInterface.activity.isReallyNeedPause = false;
		downjoy.openLoginDialog(BSNativeInterface.activity, new Downjoy.LoginListener() {
			public void onLoginSuccess(String uid) {
				BSNativeInterface.is_logind = true;
				userID = uid;
				// SetUserId is sent before the success event, so native code already has the uid
				// when it handles the login. The tests expect this order.
				BSNativeInterface.CallC("SetUserId", uid);
				BSNativeInterface.CallC("PlatformLogin", "success");
			}

			public void onLoginCancel() {
				BSNativeInterface.CallC("PlatformLogin", "cancel");
			}

			public void onLoginError(String message) {
				BSNativeInterface.CallC("PlatformLogin", "fail");
			}
		});
	}

	@Override
	public void setAppIdAndKey(String pID, String pKey) {
		// The inited event is queued for the main thread with an empty parameter right after init
		// returns.
		downjoy = Downjoy.init(BSNativeInterface.activity, pID, pKey);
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
	public void accountManagement() {
		// Only the logout path reports back. Leaving the member center any other way sends
		// nothing.
		downjoy.openMemberCenter(BSNativeInterface.activity, new Downjoy.LogoutListener() {
			public void onLogout() {
				BSNativeInterface.is_logind = false;
				// This is posted to the main thread, so native code sees UserLogOut only once that
				// looper runs.
				BSNativeInterface.CallCInMainThread("UserLogOut", "");
			}
		});
	}

	@Override
	public void updateVersion() {
	}

	@Override
	public void feedback(String pUserID) {
		FeedbackAgent agent = new FeedbackAgent(BSNativeInterface.activity);
		// pUserID is not used here. The test checks that the screen opened is FeedbackActivity.
		agent.startFeedbackActivity();
	}

	@Override
	public void social() {
	}

	@Override
	public String getUserID() {
		return userID;
	}

	@Override
	public void buyGood(String pServerID, String pProductID, String pOrderID,
			int pPrice, int pRechargeWay, String token, String baseURL,
			String pUserName, String pRoleID, String pCinfig)
	{
		BSNativeInterface.activity.isReallyNeedPause = false;
		// The order id goes in as the order's extra info, so it comes back with the payment.
		downjoy.openPaymentDialog(BSNativeInterface.activity, pPrice, pProductID, pOrderID, new Downjoy.PayListener() {
			public void onPaySuccess(String extInfo) {
				// extInfo is not compared with the order. Only the outcome string reaches native
				// code.
				BSNativeInterface.CallC("PlatformBuyGood", "success");
			}

			public void onPayCancel() {
				BSNativeInterface.CallC("PlatformBuyGood", "cancel");
			}

			public void onPayError(String message) {
				BSNativeInterface.CallC("PlatformBuyGood", "fail");
			}
		});
	}

	@Override
	public void enterAppBBS() {
	}

	@Override
	public void quitGame(){
		new AlertDialog.Builder(BSNativeInterface.activity)
        .setTitle("确定退出游戏?")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// Releases the Downjoy instance, clears the login flag and then tells native code
            	// to quit. The negative button leaves everything as it was.
            	onDestroy();
            	BSNativeInterface.is_logind = false;
            	BSNativeInterface.CallC("QuitGame", "");
            }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
	}

	@Override
	public void onPause(){}

	@Override
	public void onResume(){}

	@Override
	public void enterForeground() {
	}

	@Override
	public void setLoginStateTrue() {
		// Sets the shared flag without any SDK call, so getLoginState reports 2 afterward.
		BSNativeInterface.is_logind = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
		// The null check lets quit or destroy run even if setAppIdAndKey never did.
		if (downjoy != null)
			downjoy.destroy();
	}

	@Override
	public void setPlatformLoginName(String name) {
	}
}
