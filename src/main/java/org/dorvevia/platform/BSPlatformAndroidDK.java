/*
 * Connects the DkPlatform SDK to the game's BSPlatform calls. SDK initialisation happens in
 * onCreate, not in setAppIdAndKey, so onCreate has to run before login or payment; setAppIdAndKey
 * only registers the logout listener. Login and payment results arrive in SDK callbacks and become
 * PlatformLogin and PlatformBuyGood messages to native code. getLoginState reads the shared
 * BSNativeInterface.is_logind flag, which is set on login and cleared on logout.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;
import com.umeng.fb.FeedbackAgent;

import org.dorvevia.BSNativeInterface;

public class BSPlatformAndroidDK implements BSPlatform {
    public void login(){
        BSNativeInterface.activity.isReallyNeedPause = false;
        DkPlatform.getInstance().dkLogin(BSNativeInterface.activity, new DkProCallbackListener.OnLoginProcessListener(){
            @Override
            public void onLoginProcess(int paramInt) {
                // Only 1021 is a success: the SDK uid is sent first, then the flag is set, then
                // success is sent. 1106 and every other code produce cancel, never fail.
                switch (paramInt) {
                    case 1021:
                        BSNativeInterface.CallC("SetUserId", DkPlatform.getInstance().dkGetLoginUid());
                        BSNativeInterface.is_logind = true;
                        BSNativeInterface.CallC("PlatformLogin", "success");
                        break;
                    case 1106:
                        BSNativeInterface.CallC("PlatformLogin", "cancel");
                        break;
                    default:
                        BSNativeInterface.CallC("PlatformLogin", "cancel");
                        break;
                }
                return;
            }
        });
    }
    public void setAppIdAndKey(String pID , String pKey){
        // pID and pKey are ignored. The listener clears the login flag and notifies native code
        // through CallCInMainThread.
        DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister() {
            public void onUserLogout() {
                BSNativeInterface.is_logind = false;
                BSNativeInterface.CallCInMainThread("UserLogOut", "");
            }
        });
    }
    public void setIsDebugMode(boolean pIsDebug){
    }
    public int getLoginState(){
        if(BSNativeInterface.is_logind){
            return 2;
        }
        return 0;
    }
    public void logout(){
    }
    public void accountManagement(){
        DkPlatform.getInstance().dkAccountManager(BSNativeInterface.activity);
    }
    public void updateVersion(){
    }
    public void feedback(String pUserID){
        FeedbackAgent agent = new FeedbackAgent(BSNativeInterface.activity);
        agent.startFeedbackActivity();
    }
    public void social(){

    }
    public String getUserID(){
        return null;
    }
    public void buyGood(String pServerID, String pProductID, String pOrderID, int pPrice,
                        int pAmount, String aToken, String notifyURL, String userId, String userName,
                        String user360id){
        // The charge amount is pPrice and pOrderID is the game's order number. The 10 and the
        // currency name are fixed arguments.
        DkPlatform.getInstance().dkUniPayForCoin(
                BSNativeInterface.activity,    /*    上下文对象 */
                10,
                "钻石",   //虚拟币名称
                pOrderID,                //cp订单号
                pPrice,
                pProductID,        //订单描述
                new DkProCallbackListener.OnExitChargeCenterListener() {      //退出计费中心的回调
                    public void doOrderCheck(boolean needcheck, String orderid){// 是否需要检查订单状态
                        Log.d("test","orderid == " + orderid);
                        // The reported result depends only on needcheck: true is sent as success
                        // and false as fail. The order id is only logged.
                        if(needcheck){
                            BSNativeInterface.CallC("PlatformBuyGood", "success");
                        } else {
                            BSNativeInterface.CallC("PlatformBuyGood", "fail");
                        }
                    }
                });
    }
    public void enterAppBBS(){
    }
    public void enterForeground(){
    }
    public void quitGame(){
        new AlertDialog.Builder(BSNativeInterface.activity)
                .setTitle("确定退出游戏?")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // SDK resources are released before QuitGame is sent.
                                DkPlatform.getInstance().dkReleaseResource(BSNativeInterface.activity);
                                BSNativeInterface.CallC("QuitGame", "");
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
    }
    @Override
    public void onPause() {
    }
    @Override
    public void onResume() {
    }
    public void setLoginStateTrue(){};
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
    public void setPlatformLoginName(String name){}
    @Override
    public void onCreate() {

        // The app id and key are set here, not taken from setAppIdAndKey's arguments.
        DkPlatformSettings appInfo = new DkPlatformSettings();
        appInfo.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
        appInfo.setmAppid("YOUR_APP_ID");
        appInfo.setmAppkey("YOUR_APP_KEY");

        DkPlatform.getInstance().init(BSNativeInterface.activity, appInfo);

        // Set after init, so the SDK screens are fixed to portrait.
        int orient = DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT;    // 竖屏

        DkPlatform.getInstance().dkSetScreenOrientation(orient);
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
}
