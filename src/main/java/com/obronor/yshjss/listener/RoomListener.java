/*
 * Callback interface that hands an implementer a user id and a type, both as strings.
 */
package com.obronor.yshjss.listener;

/**
 * 房间监听
 */
public interface RoomListener {

    void jinRoom(String userId, String type);

}
