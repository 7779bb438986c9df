/*
 * A single list adapter whose rows depend on the viewType fixed at construction. Type 0 shows
 * contacts, type 1 shows auto-reply settings plus an "add" row, and any other value shows
 * auto-reply templates. createViewDataBinding, bindItem and onItemClick all switch on the same
 * viewType. The item class, binding class and host activity class must therefore match that mode,
 * or the casts throw ClassCastException. Contact clicks open contact info through a service-loaded
 * IContactsModule; setting and template clicks build an AutoReplyParamsBean and open the reply
 * editor.
 */
package app.chatsetting.broadcast;

import ai.braw.aichat.ui.chatsetting.ChatBroadCastListContactActivity;
import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.adapter.BindingViewHolder;
import ai.braw.common.base.adapter.SingleTypeAdapter;
import ai.braw.common.model.AiSmsAutoReplyUserSettingResp;
import ai.braw.common.model.AutoReplyParamsBean;
import ai.braw.common.model.AutoReplyTemplateListRespInfo;
import ai.braw.common.model.ContactItem;
import ai.braw.common.model.ContactItemKt;
import ai.braw.common.widget.CircleImageView;
import ai.braw.number.autoreply.AutoReplyActivity;
import ai.braw.number.autoreply.AutoReplySelectActivity;
import ai.braw.number.autoreply.vm.AutoReplayViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.AbstractEncoder;
import app.databinding.AutoReplyItemBinding;
import app.databinding.AutoReplySelectItemBinding;
import app.info.IContactsModule;
import app.ui.binding2.ContactBinding;

import analytics.upload.AutoReplyEditLauncher;

import androidx.viewbinding.ViewBinding;

import com.aiphone.secondphonenumber.R;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;


public final class AutoReplyListAdapter extends SingleTypeAdapter {

    /**
     * Chooses the layout, binding, bind logic and click logic for every row of this adapter: 0 for
     * contacts, 1 for reply settings, anything else for templates.
     */
    public final int viewType;
    /**
     * Host screen. It is cast to ChatBroadCastListContactActivity in mode 0, AutoReplyActivity in
     * mode 1 and AutoReplySelectActivity otherwise. In mode 1 its getMViewModel() must return an
     * AutoReplayViewModel.
     */
    public final BaseVmDbActivity activity;

    public AutoReplyListAdapter(
            BaseVmDbActivity activity,
            List items,
            int viewType
    ) {
        super(items);

        this.viewType = viewType;
        this.activity = activity;
    }

    @Override
    public final ViewBinding createViewDataBinding(
            ViewGroup parent
    ) {
        // Each branch inflates with attachToParent false, so the RecyclerView adds the view
        // itself. The required children are then looked up one by one.
        switch (viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast_cantact, parent,
                        false);
                // i always holds the id currently being looked up, so the exception below can name
                // the first child that was missing.
                int i = R.id.iv_avatar;
                CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(view, i);
                if (ivAvatar != null) {
                    i = R.id.ivPhoneRightArrow;
                    ImageView ivPhoneRightArrow = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (ivPhoneRightArrow != null) {
                        i = R.id.tv_phone;
                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvPhone != null) {
                            // ivPhoneRightArrow must exist for the binding to be built, but it is
                            // not handed to ContactBinding.
                            return new ContactBinding((ConstraintLayout) view, ivAvatar, tvPhone);
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; getResourceName turns
                // the id in i into a readable name.
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(i)));

            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_reply_text, parent,
                        false);
                int i = R.id.constant_add;
                ConstraintLayout constantAdd = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constantAdd != null) {
                    i = R.id.constant_text;
                    ConstraintLayout constantText = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constantText != null) {
                        i = R.id.iv_add;
                        ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (ivAdd != null) {
                            i = R.id.iv_enter;
                            ImageView ivEnter = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (ivEnter != null) {
                                i = R.id.line;
                                View line = ViewBindings.findChildViewById(view, i);
                                if (line != null) {
                                    i = R.id.tv_comm_title;
                                    TextView tvCommTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvCommTitle != null) {
                                        // ivAdd and ivEnter must be present, but only the two
                                        // containers, the divider and the title are kept in the
                                        // binding.
                                        return new AutoReplyItemBinding((ConstraintLayout) view, constantAdd,
                                                constantText, line, tvCommTitle);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(i)));

            }
            // Any viewType other than 0 or 1 lands here and gets the template-row layout.
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_reply_select, parent,
                        false);
                int i = R.id.iv_enter;
                ImageView ivEnter = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivEnter != null) {
                    i = R.id.line;
                    View line = ViewBindings.findChildViewById(view, i);
                    if (line != null) {
                        i = R.id.tv_comm_title;
                        TextView tvCommTitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvCommTitle != null) {
                            return new AutoReplySelectItemBinding((ConstraintLayout) view, line, tvCommTitle);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(i)));

            }
        }
    }

    @Override
    public final void onItemClick(
            BindingViewHolder holder,
            Object binding,
            Object item,
            int position
    ) {
        switch (viewType) {
            case 0: {
                ContactBinding binding1 = (ContactBinding) binding;
                ContactItem item1 = (ContactItem) item;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // CollectionsKt.first throws NoSuchElementException if no IContactsModule
                // implementation is registered. It throws before any screen opens.
                ServiceLoader loader = ServiceLoader.load(IContactsModule.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(IContactsModule::class.java)");
                IContactsModule contactsModule = (IContactsModule) CollectionsKt.first(loader);
                // Passes the tapped contact's id, phone and avatar color, so the contact screen
                // can match the avatar shown in this list.
                contactsModule.openContactInfo(
                        ((ChatBroadCastListContactActivity) activity),
                        item1.getContactId(),  item1.getPhone(), item1.getAvatarColor()
                );

                break;
            }
            case 1: {
                AutoReplyItemBinding binding1 = (AutoReplyItemBinding) binding;
                AiSmsAutoReplyUserSettingResp item1 = (AiSmsAutoReplyUserSettingResp) item;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // An isAdd item is the placeholder row. Tapping it opens the template picker for
                // the current phone number instead of editing an existing reply.
                if (item1.isAdd()) {
                    AutoReplyEditOpener.startSelect(((AutoReplyActivity) activity), ((AutoReplayViewModel) activity.getMViewModel()).getCurrentPhoneNumber());

                } else {
                    // Copies the stored reply (default text, template code, name, content, prompt
                    // code) into the bean that the editor receives.
                    AutoReplyParamsBean bean = new AutoReplyParamsBean(item1.getAiDefaultReply(), item1.getAiTemplateCode(), item1.getAiName(), item1.getAiContent(), item1.getAiPromptCode());

                    // Unlike the template branch, this call passes false and no launcher.
                    AutoReplyEditOpener.start(((AutoReplyActivity)activity), false, ((AutoReplayViewModel)activity.getMViewModel()).getCurrentPhoneNumber(), bean, null);

                }


                break;

            }
            default: {
                AutoReplySelectItemBinding binding1 = (AutoReplySelectItemBinding) binding;
                AutoReplyTemplateListRespInfo item1 = (AutoReplyTemplateListRespInfo) item;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                AutoReplyParamsBean bean=new AutoReplyParamsBean(item1.getAiDefaultReply(),item1.getAiCode(),item1.getAiName(),item1.getAiContent() , item1.getAiPromptCode() );

                AutoReplySelectActivity atv=(AutoReplySelectActivity)activity;
                // The target number comes from the select screen's intent. If the extra is absent,
                // it becomes an empty string so start never receives null.
                String stringExtra = atv.getIntent().getStringExtra("auto_reply_target_number");

                if (stringExtra == null)
                    stringExtra = "";

                // Passes true and the select screen's contact picker launcher, unlike the
                // existing-setting branch.
                AutoReplyEditOpener.start(atv, true, stringExtra, bean, atv.getContactPickerLauncher());

                break;
            }
        }
    }

    @Override
    public final void bindItem(
            BindingViewHolder holder,
            Object binding,
            Object item,
            int position
    ) {
        switch (viewType) {
            case 0: {
                ContactBinding binding1 = (ContactBinding) binding;
                ContactItem item1 = (ContactItem) item;

                Intrinsics.checkNotNullParameter(holder, "bindingViewHolder");
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");
                // displayName is used both as the row text and as the fallback for loadAvatar when
                // no local avatar path is set.
                binding1.tvPhone.setText(ContactItemKt.displayName(item1));
                CircleImageView ivAvatar = binding1.ivAvatar;
                Intrinsics.checkNotNullExpressionValue(ivAvatar, "binding.ivAvatar");
                AbstractEncoder.loadAvatar(ivAvatar, item1.getAvatarLocalPath(), ContactItemKt.displayName(item1), item1.getAvatarColor());

                break;
            }
            case 1: {
                AutoReplyItemBinding binding1 = (AutoReplyItemBinding) binding;
                AiSmsAutoReplyUserSettingResp item1 = (AiSmsAutoReplyUserSettingResp) item;

                Intrinsics.checkNotNullParameter(holder, "bindingViewHolder");
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // Both visibilities are set on every bind because rows are recycled. Leaving one
                // unset would keep the state from whatever item the view showed before.
                if (item1.isAdd()) {
                    binding1.constantText.setVisibility(View.GONE);
                    if (binding1.constantAdd != null) {
                        binding1.constantAdd.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (binding1.constantText != null) {
                        binding1.constantText.setVisibility(View.VISIBLE);
                    }
                    if (binding1.constantAdd != null) {
                        binding1.constantAdd.setVisibility(View.GONE);
                    }
                    if (binding1.tvCommTitle != null) {
                        binding1.tvCommTitle.setText(item1.getAiName());
                    }

                    // Hides the divider under the last row only. For example, with 4 items
                    // lastIndex is 3: position 3 hides the line and positions 0 to 2 show it. The
                    // add row skips this step.
                    int lastIndex=getItemCount()-1;

                    if(position==lastIndex){

                        binding1.line.setVisibility(View.GONE);

                    }else{

                        binding1.line.setVisibility(View.VISIBLE);

                    }

                }

                break;

            }
            default: {
                AutoReplySelectItemBinding binding1 = (AutoReplySelectItemBinding) binding;
                AutoReplyTemplateListRespInfo item1 = (AutoReplyTemplateListRespInfo) item;

                Intrinsics.checkNotNullParameter(holder, "bindingViewHolder");
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // Template rows show only the template name.
                binding1.tvCommTitle.setText(item1.getAiName());

                //最后一条
                int lastIndex=getItemCount()-1;

                // Same last-row rule as the settings list: with 1 item, position 0 is also
                // lastIndex, so no divider is drawn.
                if(position==lastIndex){
                    binding1.line.setVisibility(View.GONE);
                }else if(binding1.line != null){
                    binding1.line.setVisibility(View.VISIBLE);
                }

                break;
            }
        }
    }
}
