/*
 * Backs two unrelated lists, and the constructor fixes which one for good. One is the prompt
 * manager rows (PromptData with a data-bound layout); the other is vmList rows with a check icon,
 * name, arrow and divider. The viewType field, not the view type RecyclerView passes in, drives
 * getItemCount, onCreateViewHolder and onBindViewHolder, so all rows in one adapter share one
 * layout. In mode 0, items starts empty and is replaced from outside; in mode 1, it is the list
 * handed to the constructor. Row taps go to listeners built with this adapter and the bound
 * position.
 */
package aireply.ui;

import ai.braw.common.model.vmList;
import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.businesshours.ListClickListener;
import app.businesshours.SettingViewHolder;
import kotlin.jvm.functions.Function1;
import app.databinding3.PromptItemBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TopicListAdapter extends RecyclerView.Adapter {
    /**
     * Set to 0 by the Function1 constructor and 1 by the ArrayList constructor; any value other
     * than 0 takes the default branches.
     */
    public final int viewType;

    /**
     * Elements are cast by mode, PromptData in mode 0 and vmList in mode 1, so a wrong element
     * type fails with ClassCastException on bind.
     */
    public List items;
    /**
     * The Function1 given to the mode 0 constructor; it stays null in mode 1.
     */
    public Object callback;
    /**
     * (javaB) Mode 1 (the voicemail list): the app.number.settings.VoicemailListHandler whose
     * activity a row tap reaches (app.subscribe.ActionClickListener case 11 reads it); null until
     * the page sets it, and then a tap does nothing.
     */
    public Object source;

    public TopicListAdapter(Function1 callback) {
        this.viewType = 0;
        this.callback = callback;
        this.items = CollectionsKt.emptyList();
    }

    public TopicListAdapter(ArrayList dataList) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        ArrayList arrayList = new ArrayList();
        // The caller's list is kept as is, not copied, so later changes to it show once the
        // adapter is notified.
        this.items = dataList;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                TopicManagerViewHolder topicManagerViewHolder = (TopicManagerViewHolder) holder;
                Intrinsics.checkNotNullParameter(topicManagerViewHolder, "holder");
                PromptData item = (PromptData) this.items.get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                PromptItemBinding bindingPromptItem = topicManagerViewHolder.binding;
                // setMode receives the row position, and the row binding gets this adapter wrapped
                // in TopicAdapterRef as its viewModel.
                bindingPromptItem.setPromptData(item);
                bindingPromptItem.setMode(position);
                bindingPromptItem.setViewModel(new TopicAdapterRef(topicManagerViewHolder.adapter));
                return;
            default:
                SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
                Intrinsics.checkNotNullParameter(settingViewHolder, "holder");
                vmList vmListData = (vmList) this.items.get(position);
                Integer vmType = vmListData.getVmType();
                // These views come from findViewById and may be null, so each one is checked
                // before use.
                ImageView imageView = settingViewHolder.icon;
                ImageView imageView2 = settingViewHolder.secondaryIcon;
                // A vmType of -1 shows the not-added icon and hides the arrow with INVISIBLE,
                // which keeps its space. Any other value, null included, shows the selector icon
                // and the arrow, and the icon is selected only when vmStu is 1.
                if (vmType != null && vmType.intValue() == -1) {
                    if (imageView != null) {
                        imageView.setBackgroundResource(R.drawable.icon_voice_mail_not_add);
                    }
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (imageView != null) {
                        imageView.setBackgroundResource(R.drawable.selector_voice_mail_select_status);
                    }
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                    if (imageView != null) {
                        Integer vmStu = vmListData.getVmStu();
                        imageView.setSelected(vmStu != null && vmStu.intValue() == 1);
                    }
                }
                TextView textView = settingViewHolder.label;
                if (textView != null) {
                    textView.setText(vmListData.getI18nName());
                }
                View view = settingViewHolder.divider;
                // Hides the divider on the last row only; with 3 items, position 2 is GONE and
                // positions 0 and 1 show it.
                if (position == this.items.size() - 1) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                } else if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // Listeners are set on every bind so the captured position matches the row; the
                // label and the arrow share ListClickListener, with cases 0 and 1.
                if (imageView != null) {
                    imageView.setOnClickListener(new VoicemailItemSelectListener(vmListData, this, position));
                }
                if (textView != null) {
                    textView.setOnClickListener(new ListClickListener(this, position, 0));
                }
                if (imageView2 != null) {
                    imageView2.setOnClickListener(new ListClickListener(this, position, 1));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");

                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int i = PromptItemBinding.NO_ID;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;

                // Inflates without attaching, because RecyclerView adds the row itself.
                PromptItemBinding bindingManager = (PromptItemBinding) ViewDataBinding.inflateInternal(from, R.layout.item_topic_manager, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(bindingManager, "inflate(LayoutInflater.f\u2026.context), parent, false)");

                return new TopicManagerViewHolder(this, bindingManager);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_mail_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026mail_list, parent, false)");
                // The holder's view fields are filled here from the inflated layout, once per
                // holder rather than on each bind.
                SettingViewHolder settingViewHolder = new SettingViewHolder(inflate);
                settingViewHolder.icon = (ImageView) inflate.findViewById(R.id.iv_check);
                settingViewHolder.label = (TextView) inflate.findViewById(R.id.tv_name);
                settingViewHolder.secondaryIcon = (ImageView) inflate.findViewById(R.id.iv_right_arrow);
                settingViewHolder.divider = inflate.findViewById(R.id.view_line);
                return settingViewHolder;
        }
    }

}
