/*
 * Binds each TableFaceTranslationMessage to the item_audio_trans_meg row, styling it from the
 * item's messageTye and displayType and the adapter's displayMode. It also reads the view model's
 * chatMode, keepVisible, forceShow and call flags fresh on every bind. A bind resets clickability
 * and colours, places the row, and builds the translation as a span string with a trailing play or
 * stop icon in the chat modes. It then picks a countdown-area style per displayType, starting a
 * ring animation for displayType 5. clearLastMessageTrans edits the last item in place and
 * re-binds it through notifyItemChanged.
 */
package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.adapter.SimpleAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.AICountdownView
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.dialog.RoundedBackgroundSpan
import app.logging2.Logger2
import app.util.intDpToPx
import app.util.setClickListeners
import com.aiphone.secondphonenumber.R
import app.ui.binding2.AbstractCountdownBinding
import androidx.databinding.ViewDataBinding
import drarevio.MessageBinder

class ZalvoNiaMessageAdapter(
    dataList: ArrayList<TableFaceTranslationMessage>,
    val viewModel: NewZalvoNiaViewModel,
    private val displayMode: Int,
    @JvmField val callback: (View, TableFaceTranslationMessage) -> Boolean,
) : SimpleAdapter<ViewDataBinding>() {

    /**
     * Icon drawables keyed by resource id, so the play and stop icons load once and every row's
     * ImageSpan shares the same Drawable objects; a stored null reads as a miss on the next
     * lookup.
     */
    private val drawableCache: MutableMap<Int, Drawable?> =
        LinkedHashMap<Int, Drawable?>()

    /**
     * The same list object passed in as dataList, not a copy, so the caller's edits show up here
     * but need a notify call to reach the screen.
     */
    internal val messages: MutableList<TableFaceTranslationMessage> = dataList

    /**
     * Row count is the live size of the shared list.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Every view type inflates the same layout, so all differences between rows come from
     * onBindViewHolder.
     */
    override fun setViewHolderLayout(parent: ViewGroup, viewType: Int): Int {
        return R.layout.item_audio_trans_meg
    }

    public override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val baseHolder = holder
        // The cast assumes the layout's binding class is AbstractCountdownBinding; any other
        // binding throws ClassCastException here.
        val binding = baseHolder.binding as AbstractCountdownBinding
        val item = messages.get(position)

        // Holders are reused, so these defaults undo state a previous row may have left before the
        // branches below change it again.
        binding.layoutCountdown.visibility = View.VISIBLE
        binding.layoutMessage.setClickable(false)
        binding.tvMessage.setClickable(false)
        // Long-pressing the translation is disabled in LISTEN mode; every other mode attaches an
        // ItemLongClickListener for this holder and item.
        if (viewModel.chatMode.value === ChatMode.LISTEN) {
            binding.tvTransMessage.setClickable(false)
            binding.tvTransMessage.setOnLongClickListener(null)
        } else {
            binding.tvTransMessage.setOnLongClickListener(
                ItemLongClickListener(
                    this,
                    baseHolder,
                    item, 0
                )
            )
        }

        // Items flagged needDel draw both texts in dimmer colours; all others use the brighter
        // pair.
        if (item.needDel) {
            binding.tvMessage.setTextColor(Color.parseColor("#66FFFFFF"))
            binding.tvTransMessage.setTextColor(Color.parseColor("#66FFFFFF"))
        } else {
            binding.tvMessage.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvTransMessage.setTextColor(Color.parseColor("#6DEBE5"))
        }

        // displayMode 1 hides the source text and displayMode 2 hides the translation further
        // down, so any other value shows both.
        if (displayMode != 1) {
            binding.tvMessage.text = item.message
            binding.tvMessage.visibility = View.VISIBLE
        } else {
            binding.tvMessage.visibility = View.GONE
        }

        // Items of messageTye 2, except in LISTEN mode, sit at the end with 8dp padding, a 28dp
        // start margin and a rounded background. Every other item sits at the start with no
        // padding or background, and both keep 4dp vertical margins.
        val lp = binding.layoutRoot.layoutParams as FrameLayout.LayoutParams
        if (item.messageTye == 2 && viewModel.chatMode.value !== ChatMode.LISTEN) {
            lp.gravity = Gravity.END
            val padding = binding.layoutRoot.context.intDpToPx(8)
            val margin = binding.layoutRoot.context.intDpToPx(4)
            binding.layoutRoot.setPadding(padding, padding, padding, padding)
            lp.setMargins(binding.layoutRoot.context.intDpToPx(28), margin, 0, margin)
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_color_1a2eebe0_r12)
        } else {
            lp.gravity = Gravity.START
            val margin = binding.layoutRoot.context.intDpToPx(4)
            binding.layoutRoot.setPadding(0, 0, 0, 0)
            lp.setMargins(0, margin, 0, margin)
            binding.layoutRoot.setBackgroundResource(0)
        }
        // Assigning the params back makes the view request a new layout; changing the fields alone
        // would not.
        binding.layoutRoot.setLayoutParams(lp)

        // The translation shows only when it is non-empty, displayType is not 3 and displayMode is
        // not 2.
        if (!item.messageTrans.isNullOrEmpty() && item.displayType != 3
            && displayMode != 2
        ) {
            binding.tvTransMessage.visibility = View.VISIBLE

            // In the two chat modes a trailing space is added to carry the icon. For example,
            // "Hola" becomes "Hola " of length 5, and the icon and click spans cover index 4 to 5,
            // leaving the words themselves untouched.
            val appendSpace =
                viewModel.chatMode.value === ChatMode.CHAT_BTN ||
                viewModel.chatMode.value === ChatMode.CHAT_FREELY
            val transText = if (appendSpace) {
                item.messageTrans + " "
            } else {
                item.messageTrans ?: ""
            }

            val spannable = SpannableString(transText)

            if (viewModel.chatMode.value === ChatMode.CHAT_BTN ||
                viewModel.chatMode.value === ChatMode.CHAT_FREELY
            ) {
                // The click span goes on the same single character as the icon, so only the icon
                // responds to taps.
                val clickSpan = TranslationClickSpan(this, item, position)

                val iconRes: Int
                // displayType 2 shows the stop icon, matching the highlight added below; any other
                // type shows play.
                if (item.displayType == 2) {
                    iconRes = R.drawable.face_item_tts_stop
                } else {
                    iconRes = R.drawable.face_item_tts_play
                }

                var d: Drawable? = drawableCache.get(iconRes)
                if (d == null) {
                    try {
                        d = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            BaseApplication.instance,
                            iconRes
                        )
                    } catch (e: Exception) {
                        Logger2.e("获取drawable失败: " + iconRes, e)
                        d = null
                    }
                    drawableCache.put(iconRes, d)
                }

                // Without a drawable neither span is set, so the row shows plain text with its
                // trailing space.
                if (d != null) {
                    val start = transText.length - 1
                    val end = transText.length
                    // The bounds are set on the shared cached drawable, giving every row the same
                    // 18dp square.
                    d.setBounds(
                        0,
                        0,
                        binding.layoutRoot.context.intDpToPx(18),
                        binding.layoutRoot.context.intDpToPx(18)
                    )
                    val align = ImageSpan.ALIGN_CENTER
                    spannable.setSpan(ImageSpan(d, align), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    spannable.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // LinkMovementMethod is what passes taps in the TextView on to clickable
                    // spans.
                    binding.tvTransMessage.setMovementMethod(LinkMovementMethod.getInstance())
                }
            } else {
                // Outside the chat modes the movement method is cleared, so a reused view does not
                // keep routing taps.
                binding.tvTransMessage.setMovementMethod(null)
            }

            // displayType 2 draws a rounded background behind the whole translation, the icon
            // character included.
            if (item.displayType == 2) {
                val bg = Color.parseColor("#1a2EEBE0")
                val rad = baseHolder.itemView.context.intDpToPx(2).toFloat()
                spannable.setSpan(
                    RoundedBackgroundSpan(bg, rad),
                    0,
                    transText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTransMessage.text = spannable
        } else {
            binding.tvTransMessage.visibility = View.GONE
        }

        // Each branch sets the countdown area for one displayType; values other than 3 to 6 fall
        // to the plain-text style at the end.
        when (item.displayType) {
            // messages always holds the row being bound, so the empty check passes and keepVisible
            // being false hides the area. A null keepVisible does not match false and goes on.
            3 -> if (!messages.isEmpty() && viewModel.keepVisible.value == false) {
                binding.layoutCountdown.visibility = View.GONE
            } else if ((!viewModel.hasMainCall && !viewModel.hasSubCall)
                || viewModel.forceShow.value == true
            ) {
                // Reached when there is neither a main nor a sub call, or when forceShow is true.
                // CHAT_BTN hides the area, and the other modes use the bold prompt style that the
                // next branch also applies.
                if (viewModel.chatMode.value === ChatMode.CHAT_BTN) {
                    binding.layoutCountdown.visibility = View.GONE
                } else {
                    // The ring animation is cancelled before the ring is hidden, so a holder
                    // reused from a displayType 5 row stops animating.
                    binding.countdownView.animator?.cancel()
                    binding.ivExpandIcon.visibility = View.GONE
                    binding.countdownView.visibility = View.GONE
                    binding.tvMessage.textSize = 18f
                    binding.tvMessage.setTextColor(Color.parseColor("#adFFFFFF"))
                    binding.tvMessage.setTypeface(null, Typeface.BOLD)
                    binding.layoutMessage.setBackgroundResource(0)
                }
            } else {
                // While a call is active and forceShow is not true, the area takes the bold prompt
                // style whatever the chat mode.
                binding.countdownView.animator?.cancel()
                binding.ivExpandIcon.visibility = View.GONE
                binding.countdownView.visibility = View.GONE
                binding.tvMessage.textSize = 18f
                binding.tvMessage.setTextColor(Color.parseColor("#adFFFFFF"))
                binding.tvMessage.setTypeface(null, Typeface.BOLD)
                binding.layoutMessage.setBackgroundResource(0)
            }

            // displayType 4 shows a highlighted bubble with a play icon and no countdown; tapping
            // the bubble or its text toggles TTS for the item through the view model.
            4 -> {
                binding.layoutMessage.setBackgroundResource(R.drawable.bg_color_2eebe0_r10)
                binding.tvMessage.textSize = 18f
                binding.tvMessage.setTypeface(null, Typeface.BOLD)

                binding.ivExpandIcon.setImageResource(R.drawable.icon_face_item_play)
                binding.ivExpandIcon.visibility = View.VISIBLE
                binding.countdownView.visibility = View.GONE
                binding.countdownView.animator?.cancel()
                MessageBinder.bindMessage(
                    item,
                    baseHolder,
                    18
                )
                binding.layoutMessage.setClickable(true)
                binding.tvMessage.setClickable(false)
                setClickListeners(
                    binding.layoutMessage,
                    binding.tvMessage
                ) {
                    viewModel.toggleMessageTts(item)
                }
            }

            // displayType 5 shows the countdown ring, which sweeps once over the view model's
            // startDelay in seconds.
            5 -> {
                binding.layoutMessage.setBackgroundResource(R.drawable.bg_color_2eebe0_r10)
                binding.tvMessage.textSize = 18f
                binding.tvMessage.setTypeface(null, Typeface.BOLD)
                binding.countdownView.visibility = View.VISIBLE
                binding.ivExpandIcon.visibility = View.GONE
                MessageBinder.bindMessage(
                    item,
                    baseHolder,
                    26
                )

                val countdownView: AICountdownView = binding.countdownView
                // Example: a startDelay of 3 gives 3 total seconds and a 3000 ms animation that
                // reaches 180 degrees after 1.5 s.
                val delaySeconds = viewModel.countdownDelay.startDelay.toInt()
                countdownView.totalSeconds = delaySeconds
                countdownView.remainingSeconds = delaySeconds
                countdownView.sweepAngle = 0f
                countdownView.isFinished = false
                // The ring is redrawn empty first, then any animator left by a previous bind of
                // this view is cancelled before the new one starts.
                countdownView.refresh()
                countdownView.animator?.cancel()

                // Linear interpolation keeps the sweep proportional to elapsed time, and each
                // frame writes the angle and invalidates the view.
                val animator = ValueAnimator.ofFloat(0f, 360f)
                animator.setDuration((delaySeconds * 1000).toLong())
                animator.setInterpolator(LinearInterpolator())
                animator.addUpdateListener { valueAnimator ->
                    countdownView.sweepAngle = valueAnimator.getAnimatedValue() as Float
                    countdownView.invalidate()
                }
                animator.start()
                // Storing the animator on the view lets later binds of this holder cancel it.
                countdownView.animator = animator
                binding.layoutMessage.setClickable(true)
                binding.tvMessage.setClickable(false)
                setClickListeners(
                    binding.layoutMessage,
                    binding.tvMessage
                ) { v: View? ->
                    viewModel.toggleMessageTts(item)
                }
            }

            // displayType 6 hides the area only when keepVisible is false. True or null shows the
            // same play-icon bubble as displayType 4, with the text made visible explicitly.
            6 -> if (viewModel.keepVisible.value == false) {
                binding.layoutCountdown.visibility = View.GONE
            } else {
                binding.layoutCountdown.visibility = View.VISIBLE
                binding.layoutMessage.setBackgroundResource(R.drawable.bg_color_2eebe0_r10)
                binding.tvMessage.visibility = View.VISIBLE
                binding.tvMessage.textSize = 18f
                binding.tvMessage.setTypeface(null, Typeface.BOLD)

                binding.ivExpandIcon.setImageResource(R.drawable.icon_face_item_play)
                binding.ivExpandIcon.visibility = View.VISIBLE
                binding.countdownView.visibility = View.GONE
                binding.countdownView.animator?.cancel()
                MessageBinder.bindMessage(
                    item,
                    baseHolder,
                    18
                )
                binding.layoutMessage.setClickable(true)
                binding.tvMessage.setClickable(false)
                setClickListeners(
                    binding.layoutMessage,
                    binding.tvMessage
                ) { v: View? ->
                    viewModel.toggleMessageTts(item)
                }
            }

            else -> {
                // Any other displayType uses plain 15sp text with no icon, background or ring;
                // messageTye 3 items hide the area when keepVisible is false.
                binding.ivExpandIcon.visibility = View.GONE
                if (item.messageTye == 3 && viewModel.keepVisible.value == false) {
                    binding.layoutCountdown.visibility = View.GONE
                } else {
                    binding.layoutCountdown.visibility = View.VISIBLE
                }
                binding.tvMessage.textSize = 15f
                binding.tvMessage.setTypeface(null, Typeface.NORMAL)
                binding.layoutMessage.setBackgroundResource(0)
                binding.countdownView.visibility = View.GONE
                binding.tvMessage.setClickable(false)
            }

        }
    }

    /** Resets the prompt row (the last row): its translation is cleared (clearLastMessageTrans). */
    fun reset(context: Context) = clearLastMessageTrans(context)

    /**
     * Only a last item of messageTye 3 is changed: its translation becomes null and the row is
     * re-bound, which then hides the translation through the non-empty check in onBindViewHolder.
     * An empty list or another messageTye leaves everything as it is, and context is not read.
     */
    fun clearLastMessageTrans(context: Context) {
        if (!messages.isEmpty()) {
            val lastItem = messages.last()
            if (lastItem.messageTye == 3) {
                lastItem.messageTrans = null
                notifyItemChanged(messages.size - 1)
            }
        }
    }
}
