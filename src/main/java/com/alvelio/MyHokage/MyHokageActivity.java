package com.alvelio.MyHokage;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.dorvevia.BSNativeInterface;

/**
 * The game's activity: hands itself to BSNativeInterface and forwards its lifecycle there.
 */
public class MyHokageActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bridge needs this activity before its own onCreate runs, because adapters and
		// helpers reach the activity only through BSNativeInterface.activity.
		BSNativeInterface.activity = this;
		BSNativeInterface.onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		BSNativeInterface.onStart();
	}

	/**
	 * Pause and resume are forwarded only while isReallyNeedPause is set; BSNativeInterface and
	 * the adapters clear it before leaving for an SDK screen, the browser or WeChat, and the
	 * resume after that sets it again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (isReallyNeedPause) {
			BSNativeInterface.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isReallyNeedPause) {
			BSNativeInterface.onResume();
		}
		// This is set only after the check. A resume that follows an SDK screen is skipped once,
		// and the next pause is forwarded again.
		isReallyNeedPause = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		BSNativeInterface.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BSNativeInterface.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BSNativeInterface.onActivityResult(requestCode, resultCode, data);
	}
}
