/*
 * Connects the game's native side to the ZenGamePlatform SDK. setAppIdAndKey initialises the SDK
 * and stores its instance in the platform field. login and accountManagement open the SDK login
 * and report the result through BSNativeInterface messages, and buyGood starts an SDK payment.
 * Login state lives in the shared static BSNativeInterface.is_logind flag: login sets it, quitGame
 * clears it and getLoginState reads it. Activity lifecycle calls reach the SDK only after
 * setAppIdAndKey has stored the instance; before that they do nothing.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.fb.FeedbackAgent;
import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.ZenGamePlatform;
import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import org.dorvevia.BSNativeInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class BSPlatformAndroid365 implements BSPlatform {
    /**
     * Stays null until setAppIdAndKey runs, which is why the lifecycle forwarders below check it
     * before use.
     */
    ZenGamePlatform platform = null;

    public void login(){
        BSNativeInterface.activity.isReallyNeedPause = false;
        ZenGamePlatform.getInstance().login(BSNativeInterface.activity, false, new RequestListener() {
            @Override
            public void onComplete(String json) {
                try {
                    JSONObject jtoc = new JSONObject(json);
                    // getString throws if userId is absent, so such a reply lands in the catch
                    // below. In that case no PlatformLogin message is sent and is_logind keeps its
                    // previous value.
                    String uid = jtoc.getString("userId");
                    BSNativeInterface.is_logind = true;
                    // The user id reaches native code before the PlatformLogin success message is
                    // sent.
                    BSNativeInterface.CallC("SetUserId", uid);
                    BSNativeInterface.CallCInMainThread("PlatformLogin", "success");
                    ZenGamePlatform.getInstance().showFloatingView(BSNativeInterface.activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ZenException arg0) {
                // This error is reported as fail, while accountManagement reports the same SDK
                // error as cancel.
                BSNativeInterface.CallCInMainThread("PlatformLogin", "fail");
            }
        });
    }
    /**
     * pID and pKey are not read; the SDK is set up from the activity alone. The init outcome
     * arrives later as PlatformInited, with an empty string on success or fail on error.
     */
    public void setAppIdAndKey(String pID , String pKey){
        platform = ZenGamePlatform.getInstance();
        platform.setHandler(platform.new ZenHandler());
        platform.setContext(BSNativeInterface.activity);

        platform.init(new RequestListener() {
            @Override
            public void onError(ZenException arg0) {
                BSNativeInterface.CallCInMainThread("PlatformInited", "fail");
            }
            @Override
            public void onComplete(String arg0) {
                BSNativeInterface.CallCInMainThread("PlatformInited", "");
            }
        });
    }
    public void setIsDebugMode(boolean pIsDebug){
    }
    /**
     * Gives 2 when the shared flag is set and 0 otherwise; the guest value 1 is never produced
     * here.
     */
    public int getLoginState(){
        if(BSNativeInterface.is_logind){
            return 2;
        }
        return 0;
    }
    public void logout(){
    }
    /**
     * Opens the same SDK login as login and has an identical success path; only the error handling
     * differs.
     */
    public void accountManagement(){
        BSNativeInterface.activity.isReallyNeedPause = false;
        ZenGamePlatform.getInstance().login(BSNativeInterface.activity, false, new RequestListener() {

            @Override
            public void onComplete(String json) {
                try {
                    JSONObject jtoc = new JSONObject(json);
                    String uid = jtoc.getString("userId");
                    BSNativeInterface.is_logind = true;
                    BSNativeInterface.CallC("SetUserId", uid);
                    BSNativeInterface.CallCInMainThread("PlatformLogin", "success");
                    ZenGamePlatform.getInstance().showFloatingView(BSNativeInterface.activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ZenException arg0) {
                // Sent with CallC and the value cancel, unlike login, which uses CallCInMainThread
                // with fail.
                BSNativeInterface.CallC("PlatformLogin", "cancel");
            }
        });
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
                        int pAmount, String aToken, String notifyURL,
                        String userId,
                        String userName,
                        String user360id) {
        BSNativeInterface.activity.isReallyNeedPause = false;
        ZenBuyInfo buyInfo = new ZenBuyInfo();
        // Worked example: pPrice 6 gives a count of 60 at a unit price of 0.1, so count times unit
        // price comes back to 6. The order id travels as the pay description and pProductID as the
        // product name.
        buyInfo.setCount(pPrice*10);
        buyInfo.setPayDescription(pOrderID);
        buyInfo.setProductId(1);
        buyInfo.setProductName(pProductID);
        buyInfo.setProductPrice(0.1);
        buyInfo.setProductOrginalPrice(0.1);

        // Both pay callbacks are empty, so no PlatformBuyGood result is sent to native code from
        // this class.
        ZenGamePlatform.getInstance().pay(BSNativeInterface.activity, buyInfo, new RequestListener() {

            @Override
            public void onComplete(String arg0) {
            }

            @Override
            public void onError(ZenException arg0) {
            }
        });
    }
    public void enterAppBBS(){
    }
    public void enterForeground(){
    }
    public void quitGame(){
        // The positive button clears is_logind and then sends QuitGame; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(BSNativeInterface.activity)
                .setTitle("确定退出游戏?")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                BSNativeInterface.is_logind = false;
                                BSNativeInterface.CallC("QuitGame", "");
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
    }

    /**
     * This and the other lifecycle forwarders pass the event on only if setAppIdAndKey has already
     * stored the SDK instance.
     */
    @Override
    public void onPause() {
        if(platform != null)
            platform.onPause();
    }
    @Override
    public void onResume() {
        if(platform != null)
            platform.onResume();
    }
    @Override
    public void onCreate() {

    }
    public void setLoginStateTrue(){};

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        platform.onActivityResult(requestCode, resultCode, data);
    }
    public void setPlatformLoginName(String name){}
    @Override
    public void onStart() {

    }
    @Override
    public void onStop() {
        if(platform != null)
            platform.onStop();
    }
    @Override
    public void onDestroy() {
        if(platform != null)
            platform.onDestroy();
    }
}
