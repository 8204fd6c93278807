/*
 * Adapts the NdCommplatform SDK to the game's BSPlatform calls. It turns the SDK's integer result
 * codes into string messages sent to native code through BSNativeInterface. setAppIdAndKey has to
 * run first: it builds the app info from the given id and key, starts SDK init and registers a
 * background listener. Login, purchase and exit report later from SDK callbacks. Login state and
 * the user id are read straight from the SDK rather than from the shared is_logind flag, and the
 * activity lifecycle methods are empty.
 */
package org.dorvevia.platform;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.gc.widget.NdToolBar;

import org.dorvevia.BSNativeInterface;

public class BSPlatformAndroid91 implements BSPlatform {
    public void login(){
        NdCommplatform.getInstance().ndLogin(BSNativeInterface.activity,
                new NdMiscCallbackListener.OnLoginProcessListener(){
                    public void finishLoginProcess(int code){
                        Log.d("cocos2d-x debug info", "login callback:" + code);

                        // Codes not listed fall through to fail. The -102 case is the only one
                        // sent with CallCInMainThread; the others use CallC.
                        switch(code){
                            case 0:				//登陆成功
                                BSNativeInterface.CallC("PlatformLogin", "success");
                                break;
                            case -102:
                                BSNativeInterface.CallCInMainThread("PlatformLogin", "fail");
                                break;
                            case -12:           //cancel login
                                BSNativeInterface.CallC("PlatformLogin", "cancel");
                                break;
                            default:
                                BSNativeInterface.CallC("PlatformLogin", "fail");
                                break;
                        }
                    }
                });
    }
    public void setAppIdAndKey(String pID , String pKey){
        OnInitCompleteListener listener = new OnInitCompleteListener()
        {
            // Code 0 sends PlatformInited before the toolbar is created and shown. Code 1 sends
            // QuitGame instead of any init message.
            protected void onComplete(int ndFlag)
            {
                switch (ndFlag)
                {
                    case 0:        //初始化成功
                        BSNativeInterface.CallC("PlatformInited", "");
                        NdToolBar toolBar;
                        toolBar = NdToolBar.create(BSNativeInterface.activity, 2);
                        toolBar.show();
                        break;
                    case 1:  //cancel  exit
                        BSNativeInterface.CallC("QuitGame", "");
                        break;
                    default:
                        BSNativeInterface.CallC("PlatformInited", "fail");
                        break;
                }
            }
        };
        NdAppInfo appInfo = new NdAppInfo();
        // parseInt throws NumberFormatException if pID is not a decimal integer, and it does so
        // before the SDK is initialised.
        appInfo.setAppId(Integer.parseInt(pID));
        appInfo.setAppKey(pKey);
        appInfo.setNdVersionCheckStatus(0);        //版本更新检查标记位
        appInfo.setCtx(BSNativeInterface.activity);
        NdCommplatform.getInstance().ndInit(BSNativeInterface.activity, appInfo, listener);
        // Registered right after init is requested. Whenever the SDK reports going to the
        // background, native code receives PlatformLeavePlatform.
        NdCommplatform.getInstance().setOnPlatformBackground(new NdMiscCallbackListener.OnPlatformBackground() {

            @Override
            public void onPlatformBackground() {
                BSNativeInterface.CallC("PlatformLeavePlatform", "");
            }
        });
    }
    /**
     * Only a true argument changes anything; false leaves the SDK's current debug setting
     * untouched.
     */
    public void setIsDebugMode(boolean pIsDebug){
        if(pIsDebug){
            NdCommplatform.getInstance().ndSetDebugMode(0);
        }
    }
    /**
     * Maps the SDK status to 0 for not logged in, 1 for guest and 2 for account login. Any other
     * status gives -1.
     */
    public int getLoginState(){
        switch(NdCommplatform.getInstance().ndGetLoginStatus()){
            case NotLogin:
                return 0;
            case GuestLogin:
                return 1;
            case AccountLogin:
                return 2;
        }
        return -1;
    }
    public void logout(){
    }
    public void accountManagement(){
        NdCommplatform.getInstance().ndEnterPlatform(0, BSNativeInterface.activity);

    }
    public void updateVersion(){
    }
    public void feedback(String pUserID){
        NdCommplatform.getInstance().ndUserFeedback(BSNativeInterface.activity);
    }
    public void social(){

    }
    public String getUserID(){
        // Prefixes the SDK login uin, so a uin of 12345 yields AND91_12345.
        return "AND91_" + NdCommplatform.getInstance().getLoginUin();
    }
    public void buyGood(String pServerID, String pProductID, String pOrderID, int pPrice, int pAmount, String aToken, String notifyURL, String userId, String userName, String user360ID) {
        // Builds a one-item order. pOrderID is the serial, pProductID fills the id, name and
        // description, and pPrice is both the price and the original price.
        NdBuyInfo buyInfo = new NdBuyInfo();
        buyInfo.setSerial(pOrderID);
        buyInfo.setProductId(pProductID);
        buyInfo.setProductName(pProductID);
        buyInfo.setProductPrice(pPrice);
        buyInfo.setProductOrginalPrice(pPrice);
        buyInfo.setCount(1);
        buyInfo.setPayDescription(pProductID);
        int errorCode = NdCommplatform.getInstance().ndUniPayAsyn(buyInfo, BSNativeInterface.activity, new NdMiscCallbackListener.OnPayProcessListener(){
            @Override
            public void finishPayProcess(int code) {
                // Codes 0, -4004 and -6004 are all reported as success and -18004 as cancel.
                // -18003 and any other code are reported as fail.
                switch(code){
                    case -18003:
                        /* 订单提交失败 */
                        BSNativeInterface.CallC("PlatformBuyGood", "fail");
                        break;
                    case -18004:
                        //交易取消
                        BSNativeInterface.CallC("PlatformBuyGood", "cancel");
                        break;
                    case 0:
                        //交易成功
                        BSNativeInterface.CallC("PlatformBuyGood", "success");
                        break;
                    case -4004:
                        BSNativeInterface.CallC("PlatformBuyGood", "success");
                        break;
                    case -6004:
                        BSNativeInterface.CallC("PlatformBuyGood", "success");
                        break;
                    default:
                        BSNativeInterface.CallC("PlatformBuyGood", "fail");
                        break;
                }
            }});
        // A nonzero return from ndUniPayAsyn is treated as a rejected request: a toast is shown
        // and fail is sent at once, separately from any callback result.
        if(errorCode != 0){
            Toast.makeText(BSNativeInterface.activity, "您输入参数有错,无法提交购买请求", Toast.LENGTH_SHORT).show();
            BSNativeInterface.CallC("PlatformBuyGood", "fail");
        }
    }
    public void enterAppBBS(){
        NdCommplatform.getInstance().ndEnterAppBBS(BSNativeInterface.activity, 0);
    }
    public void enterForeground(){
        // Opens the SDK pause page. Its completion callback is empty, so native code is not told
        // when the page closes.
        NdCommplatform.getInstance().ndPause(new NdPageCallbackListener.OnPauseCompleteListener(BSNativeInterface.activity){
            public void onComplete(){

            }
        });
    }
    public void quitGame(){
        // QuitGame is sent only from the SDK's exit completion callback, not directly by this
        // method.
        NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(BSNativeInterface.activity) {
            public void onComplete() {
                BSNativeInterface.CallC("QuitGame", "");
            }
        });
    }
    @Override
    public void onPause() {

    }
    @Override
    public void onResume() {

    }
    @Override
    public void onCreate() {}

    public void setLoginStateTrue(){};

    public void onActivityResult(int requestCode, int resultCode, Intent data){};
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
