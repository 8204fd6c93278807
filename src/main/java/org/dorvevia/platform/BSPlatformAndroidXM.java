/*
 * Bridges BSPlatform to the MiCommplatform game SDK and turns its numeric result codes into string
 * events for native code via BSNativeInterface.CallC. setAppIdAndKey builds a MiAppInfo and calls
 * MiCommplatform.Init, after which login, accountManagement and buyGood use
 * MiCommplatform.getInstance(). Login state lives in the shared BSNativeInterface.is_logind flag.
 * Login code 0 sets it. It is cleared by logout code -104 from accountManagement or by a confirmed
 * quit. getLoginState maps it to 2 or 0.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.fb.FeedbackAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;

import org.dorvevia.BSNativeInterface;

public class BSPlatformAndroidXM implements BSPlatform
{	
	@Override
	public void login()
	{
		// Clears the activity's isReallyNeedPause flag before the SDK's login UI is shown.
		BSNativeInterface.activity.isReallyNeedPause = false;
		MiCommplatform.getInstance().miLogin(BSNativeInterface.activity, new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) 
            {
                // Code 0 is success and -18006 sends nothing. Codes -102 and -12, like every other
                // code, report "cancel", so this login never sends "fail" to native code.
                switch (code) 
                {
                case 0:
                    BSNativeInterface.is_logind = true;
                    // Concatenating with an empty string turns the uid into text whatever its
                    // numeric type.
                    String uid = ""+accountInfo.getUid();
                    BSNativeInterface.CallC("SetUserId",uid);
                    BSNativeInterface.CallC("PlatformLogin","success");
                    break;
                // Native code gets no PlatformLogin event at all for this code.
                case -18006:
                	break;
                case -102:
                	BSNativeInterface.CallC("PlatformLogin","cancel");
                	break;
                case -12:
                	BSNativeInterface.CallC("PlatformLogin","cancel");
                	break;
                default:
                	BSNativeInterface.CallC("PlatformLogin","cancel");
                    break;
                }
            }
        });
		return;
	}
	
	@Override
	public void setAppIdAndKey(String pID, String pKey){
		MiAppInfo appInfo = new MiAppInfo();
        // Integer.parseInt throws NumberFormatException when pID is not a decimal integer, and
        // then Init is never reached.
        appInfo.setAppId(Integer.parseInt(pID));
        appInfo.setAppKey(pKey);
        // The app is set up as an online game with custom pay mode before the info goes to Init.
        appInfo.setAppType(MiGameType.online);
        appInfo.setPayMode(PayMode.custom);
        MiCommplatform.Init(BSNativeInterface.activity, appInfo);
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
		// Only result code -104 clears is_logind and sends UserLogOut, on the main thread through
		// CallCInMainThread. Any other code is ignored and leaves the flag set.
		MiCommplatform.getInstance().miLogout(new OnLoginProcessListener() {
					public void finishLoginProcess(int code, MiAccountInfo arg1) {
						
						switch (code) {
							case -104:
								BSNativeInterface.is_logind = false;
								BSNativeInterface.CallCInMainThread("UserLogOut", "");
								break;
							default:
								break;
						}
					}
					
				});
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
		// Returns null; the uid reaches native code only through SetUserId during login.
		return null;
	}

	@Override
	public void buyGood(String pServerID, String pProductID, String pOrderID,
			int pPrice, int pRechargeWay, String token, String baseURL,
			String pUserName, String pRoleID, String pCinfig) 
	{
		MiBuyInfoOnline onlineBuy = new MiBuyInfoOnline();
		// The game's order id goes in both as the CP order id and as the CP user info.
		onlineBuy.setCpOrderId(pOrderID);
		onlineBuy.setCpUserInfo(pOrderID);
		//小米币数量
		onlineBuy.setMiBi(pPrice);
		
		// pPrice is used as the coin amount as is, with no scaling by 100. The outcome arrives
		// only through finishPayProcess.
		MiCommplatform.getInstance().miUniPayOnline(BSNativeInterface.activity, onlineBuy,
				null, new OnPayProcessListener() {

					public void finishPayProcess(int code) {
						
						// Code 0 reports success and -18004 cancel, while -18006 sends nothing.
						// -18003 shares the default branch with every unlisted code and reports
						// fail.
						switch (code) {
							case -18004:
								BSNativeInterface.CallC("PlatformBuyGood","cancel");
								break;
							case 0:
								BSNativeInterface.CallC("PlatformBuyGood","success");
								break;
							case -18006:		
								break;
							case -18003:
							default: 
								BSNativeInterface.CallC("PlatformBuyGood","fail");
								break;
						}
					}
		});
	}
	
	@Override
	public void enterAppBBS() {
		
	}
	
	@Override
	public void quitGame(){
		// Cancel just closes the dialog, while confirm runs the handler below.
		new AlertDialog.Builder(BSNativeInterface.activity)
        .setTitle("确定退出游戏?")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {    
            	// The login flag is cleared before native code gets QuitGame, so getLoginState
            	// returns 0 from then on.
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
