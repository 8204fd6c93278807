package com.zengame.platform.common;

import com.zengame.platform.exception.ZenException;

/** Stand-in for the ZenGame SDK's result listener. */
public interface RequestListener {
    void onComplete(String json);

    void onError(ZenException e);
}
