/*
 * Banner entry whose goNext dispatches a click by its int type.
 */
package com.gartenex.lite.object;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gartenex.lite.common.object.BaseObject;
import com.gartenex.lite.ui.web.Html5Activity;

public class BannerObject extends BaseObject {
    public String href;
    public String id;
    public String label;
    public String name;
    public String thumb;
    public int position;
    public int resId;
    public int type;
    public String img = "";

    public BannerObject() {
    }


    public BannerObject(String img) {
        if (img.contains("https://") || img.contains("http://")) {
            this.img = img;
        } else {
            this.img = String.format("https:%s", img);
        }
    }

    /**
     * banner点击事件 跳转分发
     */
    public void goNext(Context context){
        // Only types 1 and 5 act. Any other type, or an empty href, does nothing.
        if (1 == type) {
            if (TextUtils.isEmpty(href)){
                return;
            }
            // contains matches http anywhere in href, not only as a prefix. Type 1 opens the
            // in-app Html5Activity with href and name as the title.
            if (href.contains("http")) {
                Html5Activity.startActivity(context, href, name);
            }
        }  else if (5 == type) {
            if (TextUtils.isEmpty(href)){
                return;
            }
            // Type 5 hands href to an external app through a chooser, so the user picks the
            // browser each time.
            if (href.contains("http")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(href));
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        }
    }


}
