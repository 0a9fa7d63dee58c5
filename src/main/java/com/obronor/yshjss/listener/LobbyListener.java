/*
 * Single-method callback interface that hands an implementer two integers, a position and a tag.
 */
package com.obronor.yshjss.listener;

public interface LobbyListener {
    //购买
    void pay(int pos,int tag);
}
