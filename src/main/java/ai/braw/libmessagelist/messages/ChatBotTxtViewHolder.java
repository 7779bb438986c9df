/*
 * Binds a plain-text chat message to a list row and styles that row. The constructor looks up the
 * row's views, picking the sender or receiver display-name view by role. applyStyle then applies
 * colours, sizes and padding from a MessageListStyle. onBind fills in the text, time, avatar, name
 * and loading animation, and attaches click handlers for the current message. The name text is
 * only set when applyStyle has left that view visible, so styling must happen before binding for
 * the name to appear.
 */
package ai.braw.libmessagelist.messages;

import ai.braw.libmessagelist.commons.ImageLoader;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.ChatUser;
import ai.braw.libmessagelist.commons.models.ChatUserExtensions;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.libmessagelist.view.CircleImageView;
import ai.braw.libmessagelist.view.DateTextView;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

import imageloader.AvatarImageLoader;

import timeformat.TimeFormatter;

public class ChatBotTxtViewHolder extends BaseMessageViewHolder implements MsgListAdapter.DefaultMessageViewHolder {
    private TextView mMsgTv;
    private LottieAnimationView mLottieAiLoadingView;
    private DateTextView mDateTv;
    private CircleImageView mAvatarIv;
    private TextView mDisplayNameTv;
    /**
     * Fixed at construction; it picks the send or receive style branch and which status shows the
     * loading animation.
     */
    private boolean mIsSender;

    public ChatBotTxtViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mLottieAiLoadingView = itemView.findViewById(R.id.lottie_ai_loading_view);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        // Sender and receiver layouts use different ids for the display-name view, so the lookup
        // follows the role.
        mDisplayNameTv = itemView.findViewById(isSender ? R.id.aurora_tv_msgitem_sender_display_name
                : R.id.aurora_tv_msgitem_receiver_display_name);
    }


    @Override
    public void applyStyle(MessageListStyle messageListStyle) {

        // The bubble width cap is a fraction of the window width, truncated to int; for example,
        // 1080 × 0.75 gives 810 pixels.
        mMsgTv.setMaxWidth((int) (messageListStyle.getWindowWidth() *
                messageListStyle.getBubbleMaxWidth()));
        mMsgTv.setLineSpacing(messageListStyle.getLineSpacingExtra(),
                messageListStyle.getLineSpacingMultiplier());

        if (mIsSender) {
            mMsgTv.setBackground(messageListStyle.getSendBubbleDrawable());
            mMsgTv.setTextColor(messageListStyle.getSendBubbleTextColor());
            mMsgTv.setTextSize(messageListStyle.getSendBubbleTextSize());
            mMsgTv.setPadding(messageListStyle.getSendBubblePaddingLeft(),
                    messageListStyle.getSendBubblePaddingTop(),
                    messageListStyle.getSendBubblePaddingRight(),
                    messageListStyle.getSendBubblePaddingBottom());
            // Name visibility is decided here, and onBind later reads it to decide whether to
            // write the name.
            if (!messageListStyle.getShowSenderDisplayName()) {
                mDisplayNameTv.setVisibility(View.GONE);
            } else {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            }
        } else {
            mMsgTv.setBackground(messageListStyle.getReceiveBubbleDrawable());
            mMsgTv.setTextColor(messageListStyle.getReceiveBubbleTextColor());
            mMsgTv.setTextSize(messageListStyle.getReceiveBubbleTextSize());
            mMsgTv.setPadding(messageListStyle.getReceiveBubblePaddingLeft(),
                    messageListStyle.getReceiveBubblePaddingTop(),
                    messageListStyle.getReceiveBubblePaddingRight(),
                    messageListStyle.getReceiveBubblePaddingBottom());
            if (!messageListStyle.getShowReceiverDisplayName()) {
                mDisplayNameTv.setVisibility(View.GONE);
            } else {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            }
        }
        // These name and date settings apply to both roles.
        mDisplayNameTv.setTextSize(messageListStyle.getDisplayNameTextSize());
        mDisplayNameTv.setTextColor(messageListStyle.getDisplayNameTextColor());
        mDisplayNameTv.setPadding(messageListStyle.getDisplayNamePaddingLeft(),
                messageListStyle.getDisplayNamePaddingTop(),
                messageListStyle.getDisplayNamePaddingRight(),
                messageListStyle.getDisplayNamePaddingBottom());
        mDisplayNameTv.setEms(messageListStyle.getDisplayNameEmsNumber());
        mDateTv.setTextSize(messageListStyle.getDateTextSize());
        mDateTv.setTextColor(messageListStyle.getDateTextColor());
        mDateTv.setPadding(messageListStyle.getDatePaddingLeft(),
                messageListStyle.getDatePaddingTop(),
                messageListStyle.getDatePaddingRight(),
                messageListStyle.getDatePaddingBottom());
    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }

    public TextView getMsgTextView() {
        return mMsgTv;
    }

    @Override
    public void onBind(final ChatMessage message) {
        // 设置消息内容
        mMsgTv.setText(((MessageContent.Text)message.getMsgContent()).getText());


        // 是否显示时间
        String time= TimeFormatter.format( message.getTime());
        // Visibility is reset to VISIBLE first because a recycled row may still have the date
        // hidden from a previous bind.
        mDateTv.setVisibility(View.VISIBLE);
        if (mShowTime) {
            mDateTv.setText(time);
        } else {
            mDateTv.setVisibility(View.GONE);
        }

        // 设置头像，头像链接和显示名称都为空时不加载
        ChatUser user=message.getFromUser();

        // This name is used for the avatar load (for example, as a fallback image), separately
        // from the text shown in the name view.
        String displayName= ChatUserExtensions.getAvatarDisplayName(user);

        // A load is attempted when either an avatar path or a display name is present, so a name
        // alone is enough.
        boolean isAvatarExists =!TextUtils.isEmpty(user.getAvatarFilePath()) ||
                !TextUtils.isEmpty(displayName);

        // mImageLoader must be an AvatarImageLoader here. If a loader exists but both path and
        // name are empty, neither branch runs, and the avatar keeps whatever it showed before.
        if (isAvatarExists && mImageLoader != null) {
            ((AvatarImageLoader) mImageLoader).load(mAvatarIv, user.getAvatarFilePath(),displayName);
        } else if(mImageLoader==null) {
            mAvatarIv.setVisibility(View.GONE);

        }

        // 设置用户展示名
        if(mDisplayNameTv.getVisibility()== View.VISIBLE){
            // This uses the user's plain display name, not the avatar name computed above.
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }

        //设置状态
        mLottieAiLoadingView.setVisibility(View.GONE);
        // Each bind hides the animation first, then shows it only while the message is in progress
        // in this row's direction: SEND_GOING for senders and RECEIVE_GOING for receivers.
        if (mIsSender) {
            switch (message.getMsgStatus()) {
                case SEND_GOING: {
                    mLottieAiLoadingView.setVisibility(View.VISIBLE);
                    break;
                }
                default:
            }
        } else {
            switch (message.getMsgStatus()) {
                case RECEIVE_GOING: {
                    mLottieAiLoadingView.setVisibility(View.VISIBLE);
                    break;
                }
                default:
            }
        }

        // Listeners are replaced on every bind so they capture the current message. The listener
        // fields are read at click time, so listeners set after binding still fire.
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, mMsgTv);
                }
            }
        });

        mMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message);
                }
                // The long press is consumed even when no listener is set, so no plain click
                // follows it.
                return true;
            }
        });

        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message);
                }
            }
        });
    }




}
