/** Stand-in for the Anzhi SDK's "screen closed" callback. */
package com.anzhi.usercenter.sdk.inter;

public interface KeybackCall {
    void KeybackCall(String which);
}
