package com.zengame.platform.exception;

/** Stand-in for the ZenGame SDK's error. */
public class ZenException extends Exception {
    public ZenException(String message) {
        super(message);
    }
}
