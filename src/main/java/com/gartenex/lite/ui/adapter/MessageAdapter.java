/*
 * Binds paged message rows. The bound object fills the layout, an icon marks messages whose newX
 * is 1, and the preview is rendered as rich text whose links open either in the in-app web page or
 * in a browser the user picks.
 */
package com.gartenex.lite.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemMessageBinding;
import com.gartenex.lite.object.MessageObject;
import com.gartenex.lite.ui.web.Html5Activity;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class MessageAdapter extends BaseQuickAdapter<MessageObject, BaseDataBindingHolder<ItemMessageBinding>> implements LoadMoreModule {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMessageBinding> holder, MessageObject item) {
        ItemMessageBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setMessageObject(item);
            binding.executePendingBindings();
            binding.iconView.setVisibility(1 == item.newX ? View.VISIBLE : View.GONE);

            RichTextConfig.RichTextConfigBuild builder = RichText.from(item.preview);
            builder.autoFix(false);
            // A new listener is made on each bind and captures this row's item, so link clicks use
            // the jump mode and title of the message being shown.
            builder.urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // Any jump value other than 1 keeps the link inside the app and passes along
                    // the message title; a jump of 1 hands the link to the system browser chooser.
                    if (item.jump != 1) {
                        Html5Activity.startActivity(MessageAdapter.this.getContext(), url, item.title);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MessageAdapter.this.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                    // Returning true marks the click as handled.
                    return true;
                }
            });
            builder.into(binding.subtitleView);
        }
    }
}
