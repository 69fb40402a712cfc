/*
 * Data holder for share content: a link, a title, a description and an image given as a Bitmap, a
 * URL or a Uri, plus an integer share type.
 */
package com.gartenex.lite.object;

import android.graphics.Bitmap;
import android.net.Uri;

import com.gartenex.lite.common.object.BaseObject;

public class ShareObject extends BaseObject {
    /**
     * 链接
     */
    public String link;

    /**
     * 分享标题
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * Bitmap
     */
    public Bitmap bitmap;

    /**
     * 图片地址
     */
    public String picUrl;

    /**
     * 图片
     */
    public Uri picUri;



    /**
     * 分享类型
     */
    public int type;


}
