package com.downjoy.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Downjoy channel SDK (sign-in, payment and the member centre are not
 * rebuilt). Sign-in answers at once as if the player closed the screen, payment as cancelled,
 * unless a test's own call (answerLogin, answerLoginError, answerPay) set the next answer.
 */
public class Downjoy {
	public interface LoginListener {
		void onLoginSuccess(String uid);

		void onLoginCancel();

		void onLoginError(String message);
	}

	public interface PayListener {
		void onPaySuccess(String extInfo);

		void onPayCancel();

		void onPayError(String message);
	}

	public interface LogoutListener {
		void onLogout();
	}

	private static Downjoy instance;
	private static String nextUid;
	private static String nextLoginError;
	private static Boolean nextPaid;

	public final String appId;
	public final String appKey;
	public boolean released;
	public float lastMoney;
	public String lastProductName;
	public String lastExtInfo;
	/** The open member centre's logout listener; null while it is closed. */
	public LogoutListener memberCenter;

	private Downjoy(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public static Downjoy init(Context context, String appId, String appKey) {
		instance = new Downjoy(appId, appKey);
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void openLoginDialog(Activity activity, LoginListener listener) {
		String uid = nextUid, error = nextLoginError;
		nextUid = nextLoginError = null;
		if (uid != null) {
			listener.onLoginSuccess(uid);
		} else if (error != null) {
			listener.onLoginError(error);
		} else {
			listener.onLoginCancel();
		}
	}

	public void openMemberCenter(Activity activity, LogoutListener listener) {
		memberCenter = listener;
	}

	public void openPaymentDialog(Activity activity, float money, String productName, String extInfo, PayListener listener) {
		lastMoney = money;
		lastProductName = productName;
		lastExtInfo = extInfo;
		Boolean paid = nextPaid;
		nextPaid = null;
		if (paid == null) {
			listener.onPayCancel();
		} else if (paid) {
			listener.onPaySuccess(extInfo);
		} else {
			listener.onPayError("payment failed");
		}
	}

	public void destroy() {
		released = true;
	}

	/** Tests only: the next sign-in succeeds with this uid. */
	public static void answerLogin(String uid) {
		nextUid = uid;
	}

	/** Tests only: the next sign-in fails with this message. */
	public static void answerLoginError(String message) {
		nextLoginError = message;
	}

	/** Tests only: the next payment is paid, or fails when paid is false. */
	public static void answerPay(boolean paid) {
		nextPaid = paid;
	}
}
