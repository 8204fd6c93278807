package com.zqgame.sdk;

/** Stand-in for the Zqgame SDK's callback interface. */
public interface ZqgameSDKInterface {
	void animationFinish();

	void backToGame();

	void exitGameCancel();

	void exitGameFinish();

	void loginFinish(Boolean result, String userID, String account, String sign);

	void loginOutFinish();

	void payFinish();

	void versionReqFinish();

	void webviewFinish();
}
