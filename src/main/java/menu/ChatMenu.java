/*
 * Builds the chat area's menu as a map from item name to inflated view. With index 1 it inflates
 * three items, the AI bot, image and send, under the keys "aiBot", "image" and "send". Any other
 * index leaves the map empty.
 */
package menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

/**
 * 聊天区域menu类
 */
public final class ChatMenu extends InflaterMap {

    public ChatMenu(Context context, int index) {
        super(context);
        if (index == 1) {
            // AI模拟对话
            View itemAiBot = inflateItem(R.layout.menu_item_ai_bot);
            put("aiBot", itemAiBot);
            // 图片
            View itemImage = inflateItem(R.layout.menu_item_photo);
            put("image", itemImage);
            // 发送
            View itemSend = inflateItem(R.layout.menu_item_send);
            put("send", itemSend);
        }
    }

    public final View inflateItem(int layout) {
        View inflate = inflater.inflate(layout, null);
        if (inflate != null) {
            // 初始化 inflate view params
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return inflate;
    }


}
