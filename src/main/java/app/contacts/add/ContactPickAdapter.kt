/*
 * Binds a list of ContactEntity rows for the pick screen, showing the name, an avatar and, in
 * multi-select mode, a radio icon and a number. The view model's isMultiSelect decides which row
 * layout is inflated and whether the selection views are bound. Its showAllNumber flag decides
 * whether a row counts as selected by raw number or by id. Name and number text highlight the
 * search keyword in the main colour, and each row's click goes to ContactRowClickListener with the
 * item and its position.
 */
package app.contacts.add

import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.ContactVm
import ai.braw.contacts.ui.SelectContactActivity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.setHighlightText
import app.util.AvatarUtils
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ContactPickAdapter(
    private val context: SelectContactActivity,
    private val items: ArrayList<ContactEntity>,
    private val keyword: String,
    private val viewModel: ContactVm,
    @JvmField val clickListener: HotContactClickCallback): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG: String = "tagContactPickHotContact"
    /**
     * A value of -1 means no row is selected, and setSelectedPosition skips notifying in that
     * case.
     */
    private var selectedPosition = -1 // 当前选中项的位置

    /**
     * Only acts in multi-select mode. It notifies both the previously selected row and the newly
     * selected one, so both rows rebind. Passing -1 clears the selection and refreshes only the
     * old row. Outside multi-select mode, the call only logs.
     */
    fun setSelectedPosition(position: Int) {
        val msg = "setSelectedItem $position"
        Log.d(TAG, msg)
        /**
         * 多选效果
         */
        if (viewModel.isMultiSelect()) {
            val previousPosition = selectedPosition
            selectedPosition = position // 更新选中项的位置
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition)
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ContactRowViewHolder
        val item = items[position]
        val colorMain = ContextCompat.getColor(context, R.color.main)

        val displayName = item.showTitle
        holder.nameView.setHighlightText(
            displayName, keyword, colorMain
        )

        val avatarPath = item.avatarLocalPath
        // Without a local avatar file, the row shows a circle-cropped bitmap of avatarColor with
        // avatarText over it. The !! means avatarColor must not be null in this case.
        if (TextUtils.isEmpty(avatarPath)) {
            val avatarColor : Int = item.avatarColor!!
            Glide.with(context)
                .load(AvatarUtils.createColorBitmap(context, avatarColor))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatarView)
            holder.numberView.text = item.avatarText
            holder.numberView.visibility = View.VISIBLE
        } else {
            Glide.with(context)
                .load(avatarPath)
                .placeholder(R.drawable.icon_add_contact_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatarView)
            holder.numberView.text = ""
            holder.numberView.visibility = View.GONE
        }
        // The listener captures this bind's position, so it relies on each rebind to replace the
        // previous listener.
        holder.itemView.setOnClickListener(ContactRowClickListener(
            this@ContactPickAdapter, item, position)
        )

        /**
         * 多选效果
         */
        if (viewModel.isMultiSelect()) {
            // When showAllNumber is true, each number is its own selectable row and is matched by
            // matchRawNumber. Otherwise, a whole contact is matched by id. For example, two rows
            // for one contact with different numbers are selected independently only in the first
            // case.
            val isMultiSelect = viewModel.showAllNumber
            val multiEntities = viewModel.selectedEntities

            holder.iconView?.let {
                if (isMultiSelect) {
                    it.isSelected = multiEntities.any { it.matchRawNumber == item.matchRawNumber }
                } else {
                    it.isSelected = multiEntities.any { it.id == item.id }
                }
            }
            val tagView : TextView? = holder.tagView
            if (isMultiSelect) {
                tagView?.text = item.matchRawNumber
                /**
                 * 高亮显示
                 */
                val matchRawNumber = item.matchRawNumber
                // Highlighting is skipped for a null or empty number, leaving the plain text that
                // was set just above.
                if (tagView != null && !matchRawNumber.isNullOrEmpty()) {
                    tagView.setHighlightText(
                        matchRawNumber, keyword, colorMain
                    )
                }
            } else {
                // In per-contact mode the number line is hidden. Nothing in this method makes it
                // visible again when showAllNumber is true.
                tagView?.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The multi-select layout is chosen when the holder is created, so a change to
        // isMultiSelect only affects holders created afterwards.
        val layoutId = if (viewModel.isMultiSelect()) {
            R.layout.item_pick_hot_contact_select
        } else {
            R.layout.item_pick_hot_contact
        }
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(layoutId, parent, false)
        val holder = ContactRowViewHolder(itemView)
        holder.nameView = itemView.findViewById(R.id.tv_name)
        holder.avatarView = itemView.findViewById(R.id.ivAvatar)
        holder.numberView = itemView.findViewById(R.id.avatarTxtTv)

        // iconView and tagView are only used through null checks in onBindViewHolder, so a layout
        // without img_radio or tv_phone still binds.
        holder.iconView = itemView.findViewById(R.id.img_radio)
        holder.tagView = itemView.findViewById(R.id.tv_phone)

        return holder
    }
}
