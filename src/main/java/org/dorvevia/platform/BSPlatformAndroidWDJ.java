/*
 * Adapts the game's BSPlatform calls to the Wandou account and pay SDK and reports each outcome to
 * native code through BSNativeInterface.CallC, as a call name plus a "success" or "fail" string.
 * setAppIdAndKey hands the app id and secret to PayConfig.init, and login and buyGood then work
 * through the SDK's callbacks rather than return values. Login success sets the shared
 * BSNativeInterface.is_logind flag that getLoginState reads, and nothing in this class clears it.
 * Most lifecycle hooks are empty.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.fb.FeedbackAgent;
import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;
import com.wandoujia.sdk.plugin.paysdkimpl.PayConfig;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

import org.dorvevia.BSNativeInterface;

public class BSPlatformAndroidWDJ implements BSPlatform
{
	/**
	 * One account object per instance, used by login and again by its success callback to register
	 * a role.
	 */
	WandouAccount account = new WandouAccountImpl();
	
	@Override
	public void login()
	{
		// Clears the activity's isReallyNeedPause flag before the SDK's login UI takes over the
		// screen.
		BSNativeInterface.activity.isReallyNeedPause = false;
		// The result arrives later in the callback, so login returns before the user has finished.
		account.doLogin(BSNativeInterface.activity, true, new LoginCallBack() {
					public void onError(int arg0, String arg1) 
					{
						// Any SDK error, whatever arg0 holds, reaches native code as a plain
						// failure.
						BSNativeInterface.CallC("PlatformLogin","fail");
					}
					public void onSuccess(User user, int arg1)
					{
						// The flag is set before the native calls, so getLoginState already
						// returns 2 when native code handles "success".
						BSNativeInterface.is_logind = true;
						// Registers a role with fixed zone and role name strings, not values from
						// the game.
						account.createRole(BSNativeInterface.activity, user,"gameZone", "roleName");
						// SetUserId is sent before PlatformLogin, so native code has the uid when
						// it reacts to the login.
						BSNativeInterface.CallC("SetUserId",String.valueOf(user.getUid()));
						BSNativeInterface.CallC("PlatformLogin","success");
					}
				});
	}
	
	@Override
	public void setAppIdAndKey(String appkey_id, String seckey){
		PayConfig.init(BSNativeInterface.activity, appkey_id, seckey);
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
		// Returns null; the user id reaches native code only through SetUserId during login.
		return null;
	}

	@Override
	public void buyGood(String pServerID, String pProductID, String pOrderID,
			int pPrice, int pRechargeWay, String token, String baseURL,
			String pUserName, String pRoleID, String pCinfig) 
	{
		// The order amount is pPrice times 100, so a pPrice of 6 becomes 600, under a fixed title
		// string.
		WandouOrder order = new WandouOrder("我是海贼王",pProductID,pPrice*100);
		// Attaches the game's own order id to the SDK order.
		order.setOut_trade_no(pOrderID);
		WandouPay wandoupay = new WandouPayImpl();
		// Only the two callbacks report the outcome, as PlatformBuyGood "success" or "fail".
		wandoupay.pay(BSNativeInterface.activity,order, new PayCallBack() {
		    @Override
		    public void onError(User user, WandouOrder order) {
		       BSNativeInterface.CallC("PlatformBuyGood","fail");
		    }
		    @Override
		    public void onSuccess(User user, WandouOrder order) {
		    	BSNativeInterface.CallC("PlatformBuyGood","success");
		    }
		});
	}
	
	@Override
	public void enterAppBBS() {
		
	}
	
	@Override
	public void quitGame(){
		// Native code receives QuitGame only when the confirm button is pressed; cancel just
		// closes the dialog and leaves is_logind unchanged.
		new AlertDialog.Builder(BSNativeInterface.activity)
        .setTitle("确定退出游戏?")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) 
            {   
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
		
	}

	@Override
	public void setPlatformLoginName(String name) {
		
		
	}
}
