/*
 * Single-method callback that hands an untyped result to its implementer.
 */
package com.obronor.yshjss.myheart.interface1;

public interface MyCallBack {

    void callBack(Object o);
}
