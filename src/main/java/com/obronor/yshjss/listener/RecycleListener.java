/*
 * Callback interface with one no-argument click method that implementers handle.
 */
package com.obronor.yshjss.listener;

public interface RecycleListener {

    void onclick();
}
