/*
 * Connects native game code to Android services. The native side calls NativeInvoke with a method
 * name, a "###"-joined parameter string and a platform name; a string switch runs the matching
 * action and returns a string, "" by default. Results go back to native code through CallC, and
 * background threads use CallCInMainThread to reach the GL thread. The static activity must be set
 * before any call, and onCreate must run before the alarm methods, because it creates
 * alarm_manager and reloads the persisted alarm count. The lifecycle hooks forward to analytics
 * and to the platform implementation, mostly by posting to the UI thread.
 */
package org.dorvevia;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;

import com.alvelio.MyOnePieceAndroidDL.R;
import org.dorvevia.platform.BSPlatformFactory;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * A holder with only static members: all state lives in static fields shared by every caller and
 * thread.
 */
public  class BSNativeInterface {
	public static final  String DEBUG_TAG = "cocos2d-x debug info";
	
	/**
	 * Every method dereferences this field, so it must be assigned before the first call.
	 */
	public 	static Cocos2dxActivity 			activity = null;
	public 	static Boolean 						is_logind 			= false;
	/**
	 * Set to true only once the online config key "DO-NOT-DELETE" reads "1". This class never sets
	 * it back, so once it is true, waiting pollers exit and later reports are skipped.
	 */
	public  static Boolean 						is_already_config 	= false;
	public 	static Paint 						paint 				= new Paint(); 	//用于测量文字大小时候能够重复利用 以及有字体缓存
	/**
	 * Asset name of the font currently set on paint, compared in MeasureStringWidth so the font is
	 * loaded only when the name changes.
	 */
	public  static String 						typeface 			= ""; 			//缓存

	/**
	 * Stays null until onCreate fetches the system service.
	 */
	private static AlarmManager 				alarm_manager 		= null;
	private	static SharedPreferences 			settings 			= null;
	private static IWXAPI 						wxapi 				= null;
	/**
	 * Count of scheduled alarms and also the next request code, so live alarms use the codes 0 to
	 * alarm_num-1.
	 */
	private static int 							alarm_num 			= 0;
	
	/**
	 * Polling interval in milliseconds for the config-waiting thread.
	 */
	public  static final long 					TIME_OUT      				= 1000;
	/**
	 * String.split takes this as a regex; it holds no special characters, so it matches the
	 * literal text.
	 */
	public  static final String 				PARAM_SPLIT 				= "###";
	
	// 持久化通知数量
	
	private static synchronized void GetStoreage(){
		// Lazy creation under the class lock, so every caller gets the same preferences object.
		if(settings == null){
			settings = activity.getSharedPreferences("AlarmNums", Context.MODE_WORLD_READABLE);
		}
	}
	
	private static synchronized int getAlarmNums(){
		GetStoreage();
		synchronized(settings){
			// Defaults to 0 on first run, so request codes start at zero.
			return settings.getInt("alarm_nums", 0);
		}
	}
	
	/**
	 * Writes the current alarm_num; commit writes synchronously before returning.
	 */
	private static synchronized void setAlarmNums(){
		GetStoreage();
		synchronized(settings){
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("alarm_nums", alarm_num);
			editor.commit();
		}
	}
	
	/**
	 * Uppercases only the first character: "samsung" becomes "Samsung". A string that already
	 * starts uppercase comes back unchanged, and null or empty gives "".
	 */
	public static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	
	/**
	 * Queues the call on the GL thread and returns at once, and the string CallC returns is
	 * discarded.
	 */
	public static void CallCInMainThread(final String method,final String param){
		activity.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				Log.d(DEBUG_TAG, "run in main thread");
				BSNativeInterface.CallC(method, param);
			}
		});
	}
	
	/**
	 * True only if some network is both connected and of Wi-Fi type. If the service is missing, no
	 * entry matches or any exception occurs, the result is false.
	 */
	public static boolean checkNet(Context context) {
	
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED && info[i].getType() == ConnectivityManager.TYPE_WIFI) {
							
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static void DestroyData(){
	}
	
	/**
	 * Returns the mounted storage root with a trailing slash. Otherwise it returns the literal
	 * text "no sd card", not null, so callers must compare strings.
	 */
	public static String GetSDCard(){
		String sdcard = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			sdcard =  sdcardDir.toString() + "/";
		}else{
			sdcard = "no sd card";
		}
		return sdcard;
	}
	
	/**
	 * Returns null when the package lookup fails or the key is absent.
	 */
	public static String GetMetaData(Activity activity,String meta_name){
		ApplicationInfo appInfo = null;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if(appInfo != null){
			String msg = appInfo.metaData.getString(meta_name);
			return msg;
		}
		
		return null;
	}
	
	/**
	 * Exceptions from any branch are caught, which turns the result into "". split drops trailing
	 * empty pieces, so "a###" yields only ["a"], and reading params[1] then throws and ends in "".
	 */
	public static String NativeInvoke(final String pMethod,final String pParam,final String pPlatform){
		try{
			final String[] params = pParam.split(PARAM_SPLIT); 

			Log.v(DEBUG_TAG,"native invoked, method:" + pMethod + ",param:" + pParam + ",platform:" + pPlatform);
			// The requested item is params[0]; an unrecognized item falls through to "".
			if(pMethod.equals("GetSystemInfo")){
				TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE); 
				String info_name = params[0];
				
				if(info_name.equals("device_id")){
					return DeviceIdHelper.GetDeviceId();		
				}else if(info_name.equals("system_version")){
					return Build.VERSION.RELEASE;
				}else if(info_name.equals("version_name")){
					return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
				}else if(info_name.equals("package_name")){
					return activity.getApplication().getPackageName();
				}else if(info_name.equals("channel")){
					return GetMetaData(activity,"UMENG_CHANNEL");
				}else if(info_name.equals("phone_channel")){
					// The returned label depends on the subscriber ID prefix; a null ID or one
					// with none of the listed prefixes yields "NoNumber".
					String imsi = tm.getSubscriberId();
					if(imsi != null){
						if(imsi.startsWith("46000") || imsi.startsWith("46002")){
							return "YiDong";
						}else if(imsi.startsWith("46001")){
							return "LianTong";
						}else if(imsi.startsWith("46003")){
							return "DianXin";
						}
					}
					return "NoNumber";
				}
			}else if(pMethod.equals("GetSDCardPath")){
				return GetSDCard();
			}else if(pMethod.equals("MKDir")){
				
				// Uses the whole raw pParam rather than params[0], so a path that contains "###"
				// stays intact. An existing path counts as success.
				String path = pParam;
				File file = new File(path);
				Log.d(DEBUG_TAG, "mkdir for path:" + path);
				if(!file.exists()){
					boolean ret = file.mkdirs();
					return String.valueOf(ret);
				}else{
					return "true";
				}
				
			}else if(pMethod.equals("GetSystemBootTime")){
				// Whole seconds since boot by integer division: 12345678 ms gives "12345".
				return SystemClock.elapsedRealtime() / 1000 + "";
			}else if(pMethod.equals("MeasureStringWidth")){
				// 设置字体
				if(!params[1].equals(typeface)){
					Typeface tf = Typeface.createFromAsset(activity.getAssets(), params[1]);
					paint.setTypeface(tf);
					typeface = params[1];
				}
				
		        // 设置字体大小
		        paint.setTextSize(Integer.parseInt(params[2]));

			    // The float width is truncated, so 37.8 becomes "37".
			    int ret_width = (int) paint.measureText(params[0]);
			    
			    return ret_width + "";
			}else if(pMethod.equals("StartAlarm")){
				// Parameters are the message and the delay in seconds.
				Log.d(DEBUG_TAG, "param=" + pParam + "end,  params[1]=" + params[1] + "end");
				String msg_str = params[0];
				int value = Integer.parseInt(params[1]);
				long l = System.currentTimeMillis();
		        // The cast makes the multiplication long, which avoids int overflow: a delay of
		        // 3600 adds 3,600,000 ms.
		        l = l + value * (long)1000;
		        // Using alarm_num as the request code keeps each alarm a distinct PendingIntent.
		        // Reusing a code with FLAG_UPDATE_CURRENT would replace the earlier alarm.
		        Intent intent = new Intent(activity.getPackageName() + ".alarm");
		        intent.putExtra("message",msg_str);
		        intent.putExtra("ID", alarm_num);
		        PendingIntent pendingIntent = PendingIntent.getService(activity,alarm_num, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		        alarm_manager.set(AlarmManager.RTC_WAKEUP, l, pendingIntent);
		        // Persisting the count lets onCreate restore it after a restart, so cancellation
		        // can still reach these codes.
		        ++alarm_num;
		        setAlarmNums();
			}else if(pMethod.equals("CancelAllNotification")){
				// Rebuilds each PendingIntent by action and request code to cancel it. Intent
				// matching ignores extras, so the message and ID need not be repeated.
				for(int i = 0 ;i < alarm_num;i++){
					Intent intent = new Intent(activity.getPackageName() + ".alarm");
					alarm_manager.cancel(PendingIntent.getService(activity, i, intent, PendingIntent.FLAG_UPDATE_CURRENT));
				}
				alarm_num = 0;
				setAlarmNums();
				String ns = Context.NOTIFICATION_SERVICE;
				NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(ns);
				// Also removes notifications that are already shown, not just pending alarms.
				mNotificationManager.cancelAll();
			}else if(pMethod.equals("OpenUrl")){
				// The URL is the whole pParam, not a split piece.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pParam));
				activity.startActivity(intent);
			}else if(pMethod.equals("IsUsingWifi")){
				if(checkNet(activity)){
					return "1";
				}else{
					return "0";
				}
			}else if(pMethod.equals("MobClickFeedback")){
				// 不做任何处理
			}else if(pMethod.equals("MobClickLog")){
				// Logs the event with a label when a second parameter exists, otherwise without
				// one.
				if(params.length > 1){
					MobclickAgent.onEvent(activity, params[0], params[1]);
				}else{
					MobclickAgent.onEvent(activity, params[0]);
				}
			}else if(pMethod.equals("MobClickGetConfigParam")){
				// The whole pParam is the key.
				String config_param = MobclickAgent.getConfigParams(activity, pParam);
				Log.d(DEBUG_TAG,"get online param, " + pParam + "=" + config_param);
				return config_param;
			}else if(pMethod.equals("MobClickUpdateConfig")){
				// Requests a fetch, then checks the key at once. If it is already "1", CallC is
				// called directly on the caller's thread; otherwise a poller thread waits for it.
				MobclickAgent.updateOnlineConfig(activity);
				String res = MobclickAgent.getConfigParams(activity, "DO-NOT-DELETE");
				if(res.equals("1")){
					// 已经配置好了
					CallC("UpdateConfigSuccess", "Success");
					is_already_config = true;
				}else{
					// 轮询检查
					new Thread(new Runnable() {
						@Override
						public void run() {
							try{
								// Loops until is_already_config is set. Each call to this branch
								// while not yet configured starts another poller; they share one
								// lock and check the flag again inside it, so only one reports, and
								// it reports on the GL thread, as the native side needs.
								while(!is_already_config){
									Thread.sleep(TIME_OUT);
									synchronized(BSNativeInterface.class){
										if(!is_already_config && MobclickAgent.getConfigParams(activity, "DO-NOT-DELETE").equals("1")){
											is_already_config = true;
											// 配置好了，可以通知了
											CallCInMainThread("UpdateConfigSuccess","Success");
										}
									}
								}
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}).start();
				}
			}else if(pMethod.equals("md5")){
				// Hashes the whole raw pParam.
				return StringTool.md5(pParam);
			}else if(pMethod.equals("PlatformSetAppIdAndKey")){
				Log.d("params[0]", params[0]);
				// The platform calls are posted to the UI thread and "" is returned before they
				// run. The params they read are indexed inside the runnable, outside this
				// try/catch.
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						BSPlatformFactory.getPlatformImpl(pPlatform).setAppIdAndKey(params[0], params[1]);
					}
				});
				
			}else if(pMethod.equals("PlatformSetIsDebugMode")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						BSPlatformFactory.getPlatformImpl(pPlatform).setIsDebugMode(Boolean.parseBoolean(params[0]));
					}
				});
				
			}else if(pMethod.equals("PlatformUpdateVersion")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						BSPlatformFactory.getPlatformImpl(pPlatform).updateVersion();
					}
				});
			}else if(pMethod.equals("PlatformLogin")){
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							BSPlatformFactory.getPlatformImpl(pPlatform).login();
						}
					});
			}else if(pMethod.equals("PlatformGetLoginState")){
				// Runs synchronously on the caller's thread and converts the state to a string.
				return "" + BSPlatformFactory.getPlatformImpl(pPlatform).getLoginState();
			}else if(pMethod.equals("PlatformBuyGood")){
				// The log reads all ten params here, so fewer than ten throws inside the try and
				// nothing is posted. Params 3 and 4 must parse as integers.
				Log.d(DEBUG_TAG,"params[0], params[1], params[2],params[3], params[4] ,params[5],params[6],params[7],params[8],params[9]"+
						params[0] + " " + params[1] + " " + params[2] + " "+ params[3] + " " + params[4] +
						 " " + params[5] + " " + params[6] + " "+ params[7] + " " + params[8] + " "+ params[9]);
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						BSPlatformFactory.getPlatformImpl(pPlatform).buyGood(params[0], params[1], params[2],Integer.parseInt(params[3]), Integer.parseInt(params[4]),
								params[5], params[6], params[7],params[8],params[9]);
					}
				});
			}else if(pMethod.equals("PlatformGetUserID")){
					return BSPlatformFactory.getPlatformImpl(pPlatform).getUserID();
			}else if(pMethod.equals("PlatformFeedback")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						BSPlatformFactory.getPlatformImpl(pPlatform).feedback(params[0]);
					}
				});
			}else if(pMethod.equals("PlatformAccountManagement")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						 BSPlatformFactory.getPlatformImpl(pPlatform).accountManagement();
					}
				});
			}else if(pMethod.equals("PlatformEnterAppBBS")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						 BSPlatformFactory.getPlatformImpl(pPlatform).enterAppBBS();
					}
				});
			}else if(pMethod.equals("PlatformEnterForeground")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						 BSPlatformFactory.getPlatformImpl(pPlatform).enterForeground();
					}
				});
			}else if(pMethod.equals("PlatformQuitGame")){
				activity.runOnUiThread(new Runnable() {
         			@Override           
         			public void run() {   
         				BSPlatformFactory.getPlatformImpl(pPlatform).quitGame();

         			}
                });
				
			}else if(pMethod.equals("GetDeviceModelName")){
				// If the model already starts with the manufacturer, only the model is used: "HTC"
				// and "HTC One" give "HTC One". Otherwise "samsung" and "SM-G900" give "Samsung
				// SM-G900".
				String manufacturer = android.os.Build.MANUFACTURER;
		        String model = android.os.Build.MODEL;
		        if (model.startsWith(manufacturer)) {
		            return capitalize(model);
		        } else {
		            return capitalize(manufacturer) + " " + model;
		        } 
			}else if(pMethod.equals("makeEdge")){
				// Each call inflates both edge layouts and adds another pair to the decor view.
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						LinearLayout left_edges = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.left_edge, null);
						((ViewGroup) activity.getWindow().getDecorView()).addView(left_edges);
						
						LinearLayout right_edges = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.right_edge, null);
						((ViewGroup) activity.getWindow().getDecorView()).addView(right_edges);
					}
				});
			}else if(pMethod.equals("setLoginStateToTrue")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						BSPlatformFactory.getPlatformImpl(pPlatform).setLoginStateTrue();
					}
				});
			}else if(pMethod.equals("PlatformEnterANDBBS")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Log.v("url is ",params[0]);
						// Cleared before starting the external viewer, as the share path also
						// does.
						activity.isReallyNeedPause = false;
						Intent intent = new Intent();        
	                    intent.setAction("android.intent.action.VIEW");    
	                    Uri content_url = Uri.parse(params[0]);   
	                    intent.setData(content_url);  
	                    activity.startActivity(intent);
					}
				});
			}else if(pMethod.equals("BSShareRegisterApp")){
				// wxapi stays null until this runs, so BSShareShareImage depends on it having been
				// called first.
				wxapi = WXAPIFactory.createWXAPI(activity, params[0], true);
		    	wxapi.registerApp(params[0]);
			}else if(pMethod.equals("BSShareShareImage")){
				
				// The toast must be shown on the UI thread; the call then returns "" without
				// sharing.
				if(!wxapi.isWXAppInstalled()){
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							 Toast toast = Toast.makeText(activity, "主人，您还没有安装微信哦!", Toast.LENGTH_LONG);
	                         toast.show();
						}
					});
					return "";
				}
				
				// params[1] is the full image file, params[0] the thumbnail file and params[2] the
				// title, with both files relative to the writable path.
				Bitmap bmp = BitmapFactory.decodeFile(Cocos2dxHelper.getCocos2dxWritablePath() + "/" + params[1]);
				WXImageObject imgObj = new WXImageObject(bmp);
				
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				msg.title = params[2];
				
				Bitmap bmpThumb = BitmapFactory.decodeFile(Cocos2dxHelper.getCocos2dxWritablePath() + "/" + params[0]);
				// The thumbnail is encoded as PNG and is not recycled.
				msg.thumbData = bmpToByteArray(bmpThumb, false);               
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				// Targets the timeline scene.
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				activity.isReallyNeedPause = false;
				wxapi.sendReq(req);
				
			}else if(pMethod.equals("setPlatformLoginName")){
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Log.v("platform login name is ",params[0]);
						BSPlatformFactory.getPlatformImpl(pPlatform).setPlatformLoginName(params[0]);
					}
				});
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return "";
	}

	/**
	 * Reports resume to both analytics libraries, then posts the platform hook. The hooks below
	 * pass the fixed name "no-need" rather than a caller's platform name.
	 */
	public static void onResume(){
		MobclickAgent.onResume(activity);
		TalkingDataGA.onResume(activity);
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				 BSPlatformFactory.getPlatformImpl("no-need").onResume();
			}
		});
	}
	
	public static void onPause(){
		MobclickAgent.onPause(activity);
		TalkingDataGA.onPause(activity);
		
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				BSPlatformFactory.getPlatformImpl("no-need").onPause();
			}
		});
	}
	
	public static void onStart(){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				BSPlatformFactory.getPlatformImpl("no-need").onStart();
			}
		});
	}
	
	public static void onStop(){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				BSPlatformFactory.getPlatformImpl("no-need").onStop();
			}
		});
	}
	
	public static void onDestroy(){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				BSPlatformFactory.getPlatformImpl("no-need").onDestroy();
			}
		});
	}
	
	/**
	 * Unlike the other hooks, this one is not posted; it runs on the calling thread.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		BSPlatformFactory.getPlatformImpl("no-need").onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Native entry point for results and events; the poller reaches it through CallCInMainThread,
	 * not directly.
	 */
	public static native String CallC(String op,String params);

	/**
	 * Must run after activity is set and before StartAlarm or CancelAllNotification, because it
	 * supplies alarm_manager and the stored alarm_num.
	 */
	public static void onCreate(){
		alarm_manager = ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		alarm_num = getAlarmNums();
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				BSPlatformFactory.getPlatformImpl("no-need").onCreate();
			}
		});
	}
	
	/**
	 * Compresses to PNG in memory and returns the bytes, recycling the bitmap first when asked.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {       
		ByteArrayOutputStream output = new ByteArrayOutputStream();       
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output); 
		if (needRecycle) {           
			bmp.recycle();       
		}            
		byte[] result = output.toByteArray(); 
			try {              
				output.close();           
			} catch (Exception e) { 
				e.printStackTrace();      
			}                          
		return result;
	}
	
	/**
	 * Produces a tag such as "img" followed by the current milliseconds; a null type gives the
	 * milliseconds alone.
	 */
	private static String buildTransaction(final String type){
		   return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	 }
	
}
