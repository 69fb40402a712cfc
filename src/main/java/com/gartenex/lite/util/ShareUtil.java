/*
 * Builds one ACTION_SEND intent from a ShareObject and opens the system chooser.
 */
package com.gartenex.lite.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.gartenex.lite.object.ShareObject;

/**
 * 系统分享：有图片地址时分享图片，否则分享标题、描述和链接组成的文字。
 */
public class ShareUtil {

    public static void share(Activity activity, ShareObject shareObject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{shareObject.title, shareObject.desc, shareObject.link}) {
            // Non-empty parts are joined by line breaks: title "A", an empty desc and link "L"
            // give "A", a line break, then "L".
            if (!TextUtils.isEmpty(part)) text.append(text.length() > 0 ? "\n" : "").append(part);
        }
        // The text is attached in both branches, so an image share can carry a caption.
        if (text.length() > 0) intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (shareObject.picUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, shareObject.picUri);
            // Grants the receiving app read access to picUri for this share.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
