package com.gartenex.lite.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.f.d_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemMessageBinding;
import com.gartenex.lite.object.MessageObject;
import com.gartenex.lite.ui.web.Html5Activity;
import com.zzhoujay.richtext.b_2;
import com.zzhoujay.richtext.c_2;
import com.zzhoujay.richtext.f.k;

/**
 * Message list. The preview text is rendered into subtitleView with a link callback.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageObject, BaseDataBindingHolder<ItemMessageBinding>> implements d_2 {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMessageBinding> holder, MessageObject item) {
        ItemMessageBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setMessageObject(item);
            binding.executePendingBindings();
            // The marker shows only when newX is exactly 1.
            binding.iconView.setVisibility(1 == item.newX ? View.VISIBLE : View.GONE);

            c_2.b_2 builder = b_2.g(item.preview);
            builder.c(false);
            builder.d(new k() {
                @Override
                public boolean a(String s) {
                    // Links open in Html5Activity unless jump is 1. In that case the link goes to
                    // an external viewer through a chooser. The item used is the one captured at
                    // this bind.
                    if (item.jump != 1) {
                        Html5Activity.d(MessageAdapter.this.getContext(), s);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        MessageAdapter.this.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                    return false;
                }
            });
            builder.b(binding.subtitleView);
        }
    }
}
