/*
 * Data holder for a push message, carrying its type, an id and a link.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class PushObject extends BaseObject {

    /**
     * 消息类型
     */
    public String type;

    /**
     * 具体id
     */
    public String id;

    /**
     * url
     */
    public String href;
}
