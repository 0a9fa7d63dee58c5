/*
 * Callback with a success method taking a type and a zfbId string, a failure method taking a code,
 * and an integer progress method.
 */
package com.obronor.yshjss.listener;

public interface ServerCallBack {
    void onSuccess(int type, String zfbId);

    void onFailed(int code);

    void onProgress(int current);
}
