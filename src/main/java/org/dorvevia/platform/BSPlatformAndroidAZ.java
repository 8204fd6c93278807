/*
 * Connects the AnzhiUserCenter SDK to the game's BSPlatform calls. setAppIdAndKey configures the
 * SDK, creates its floating view and installs the callbacks through setCallBack. It has to run
 * before login, because login only opens the SDK screen and all results arrive later in those
 * callbacks. The callbacks update the shared BSNativeInterface.is_logind flag and send login,
 * logout and cancel messages to native code, and getLoginState reads that flag. The lifecycle
 * methods are empty.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.umeng.fb.FeedbackAgent;

import org.dorvevia.BSNativeInterface;
import org.json.JSONObject;

public class BSPlatformAndroidAZ implements BSPlatform {
    public void login(){
        BSNativeInterface.activity.isReallyNeedPause = false;
        AnzhiUserCenter.getInstance().login(BSNativeInterface.activity,
                true);
        // The floating icon is shown right after the login screen is requested, without waiting
        // for the login result.
        AnzhiUserCenter.getInstance().showFloaticon();

    }
    public void setCallBack(){
        // All SDK results come through this callback, and the JSON callback_key chooses the
        // branch. A missing key reads as an empty string and matches no branch.
        AnzhiUserCenter.getInstance().setCallback(new AnzhiCallback() {
            @Override
            public void onCallback(CPInfo cpInfo,
                                   String callBackInfo) {
                // Any exception in here, such as malformed JSON or a login reply without uid, is
                // caught and ignored, so native code gets no message for that callback.
                try {
                    JSONObject json = new JSONObject(callBackInfo);
                    String key = json.optString("callback_key");
                    // Pay results are only logged; no purchase message is forwarded to native
                    // code.
                    if ("key_pay".equals(key)) {
                        Log.d("cocos2d-x debug info", " buy good ok");
                    } else if ("key_logout".equals(key)) {
                        Log.d("cocos2d-x debug info", " logout ok");
                        BSNativeInterface.is_logind = false;
                        BSNativeInterface.CallCInMainThread("UserLogOut", "");
                    } else if ("key_login".equals(key)) {
                        // Only code 200 counts as success. Any other code, including a missing one
                        // that optInt reads as 0, sends fail.
                        if (json.optInt("code") == 200) {
                            BSNativeInterface.is_logind = true;
                            String uid = json.getString("uid");
                            BSNativeInterface.CallC("SetUserId", uid);
                            BSNativeInterface.CallCInMainThread("PlatformLogin", "success");
                        }else{
                            Log.d("cocos2d-x debug info", " login failed");
                            BSNativeInterface.CallCInMainThread("PlatformLogin", "fail");
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // When the SDK passes the string Login here, a login cancel is sent to native code.
        // gamePay and any other value are ignored.
        AnzhiUserCenter.getInstance().setKeybackCall(new KeybackCall() {
            @Override
            public void KeybackCall(String p) {
                if(p.equals("Login")){
                    BSNativeInterface.CallCInMainThread("PlatformLogin", "cancel");
                }else if(p.equals("gamePay")){

                }

            }
        });

    }
    /**
     * pID and pKey are not read; the SDK gets fixed key, secret, channel and game name values.
     * PlatformInited is sent at once with an empty string, since nothing here waits for an SDK
     * result.
     */
    public void setAppIdAndKey(String pID , String pKey){
        CPInfo mCPInfo = new CPInfo();
        mCPInfo.setAppKey(/* appkey */"YOUR_APP_KEY");
        mCPInfo.setSecret(/* your secret */"YOUR_APP_SECRET");
        mCPInfo.setChannel(/* your channel not null */"AnZhi"); //  这里设置为安智，不要删除
        mCPInfo.setGameName("我是海贼王");
        AnzhiUserCenter.getInstance().setCPInfo(mCPInfo);
        AnzhiUserCenter.getInstance().createFloatView(BSNativeInterface.activity);
        setCallBack();
        BSNativeInterface.CallCInMainThread("PlatformInited", "");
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
        BSNativeInterface.activity.isReallyNeedPause = false;
        AnzhiUserCenter.getInstance().viewUserInfo(BSNativeInterface.activity);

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
                        int pRechargeWay, String aToken, String notifyURL, String userId, String userName,
                        String user360id){
        BSNativeInterface.activity.isReallyNeedPause = false;
        // Passes pPrice as the amount along with pProductID and pOrderID, with the second argument
        // fixed at 0. Any outcome comes back only through the key_pay branch of setCallBack.
        AnzhiUserCenter.getInstance().pay(BSNativeInterface.activity, 0, pPrice, pProductID, pOrderID);

    }
    public void enterAppBBS(){
    }
    public void enterForeground(){
    }
    public void quitGame(){
        // On confirm, the floating icon is dismissed and gameOver is called before QuitGame is
        // sent. Cancel only closes the dialog.
        new AlertDialog.Builder(BSNativeInterface.activity)
                .setTitle("确定退出游戏?")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AnzhiUserCenter.getInstance().dismissFloaticon();
                                AnzhiUserCenter.getInstance().gameOver(BSNativeInterface.activity);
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
    @Override
    public void onCreate() {
    }
    public void setLoginStateTrue(){};
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
    public void setPlatformLoginName(String name){}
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
