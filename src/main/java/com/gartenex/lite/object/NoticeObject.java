/*
 * Notice with title, id and content, all as strings.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class NoticeObject extends BaseObject {

    public String title;
    public String id;
    public String content;
}
