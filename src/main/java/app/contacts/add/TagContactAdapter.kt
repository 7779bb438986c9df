/*
 * Lists contacts under index headings, supplying the title and row holders that IndexAdapterBase
 * needs and binding them. Rows highlight keyword in names and numbers and show either a photo or a
 * coloured initials avatar. In multi-select mode, rows also mark their selection from
 * viewModel.selectedEntities. setSelectedItem toggles a contact in viewModel.selectedEntities and
 * hasSelectedContacts, records the old and new positions in headers, and asks decorations to
 * refresh them.
 */
package app.contacts.add

import app.task.IndexAdapterBase
import app.task.IndexItem
import app.task.IndexEntry
import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.ContactVm
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionClickListener
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import extensions.setHighlightText
import app.util.AvatarUtils
import app.util.GsonUtils

class TagContactAdapter(val context: Context, val viewModel: ContactVm) : IndexAdapterBase() {

    val TAG = "tagContactAdapter"

    val inflater = LayoutInflater.from(context)
    /**
     * This is read at bind time by setHighlightText, so a change only shows once rows are bound
     * again.
     */
    var keyword = ""

    override fun isEmptyEnabled(): Boolean {
        return false
    }

    override fun createTitleHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_contact_index, parent, false)
        return TextViewHolder(itemView).apply {
            label = itemView.findViewById(R.id.tv_index)
        }
    }

    override fun bindTitle(holder: RecyclerView.ViewHolder, indexTitle: String) {
        (holder as TextViewHolder).label.text = indexTitle
    }

    /**
     * The layout is fixed when the holder is created, so a later change in isMultiSelect only
     * affects newly created holders.
     */
    override fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rowView = inflater.inflate(
            if (viewModel.isMultiSelect()) R.layout.item_contact_content_select
            else R.layout.item_contact_content, parent, false
        )
        return ContactSelectRowViewHolder(rowView).apply {
            nameView = rowView.findViewById(R.id.tv_name)
            avatarView = rowView.findViewById(R.id.img_avatar_number)
            // numberView shows the avatar initials, not a phone number.
            numberView = rowView.findViewById(R.id.avatarTxtTv)
            iconView = rowView.findViewById(R.id.img_radio)
            tagView = rowView.findViewById(R.id.tv_phone)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: IndexEntry) {
        val entity = item as ContactEntity
        val holder = holder as ContactSelectRowViewHolder

        val mainColor = androidx.core.content.ContextCompat.getColor(context, R.color.main)
        holder.nameView.setHighlightText(entity.showTitle, keyword, mainColor)
        // A local avatar path wins, and the initials are hidden so they don't sit over the photo.
        if (!TextUtils.isEmpty(entity.avatarLocalPath)) {
            Glide.with(context).load(entity.avatarLocalPath)
                .placeholder(R.drawable.icon_add_contact_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatarView)
            holder.numberView.text = ""
            holder.numberView.visibility = View.GONE
        } else {
            // No local avatar: draw a circle in the contact's colour with its initials on top
            Glide.with(holder.avatarView.context)
                .load(
                    AvatarUtils.createColorBitmap(
                        holder.avatarView.context,
                        entity.avatarColor!!
                    )
                ).apply(RequestOptions.circleCropTransform()).into(holder.avatarView)

            // Precondition: an entity without avatarLocalPath must have avatarColor, or the !!
            // above throws.
            holder.numberView.text = entity.avatarText
            holder.numberView.visibility = View.VISIBLE
        }

        // Avatar taps go to ActionClickListener with this adapter, action 1 and the entity.
        holder.avatarView.setOnClickListener(ActionClickListener(this, 1, entity))

        if (viewModel.isMultiSelect()) {
            val showAllNumber = viewModel.showAllNumber
            val selectedEntities = viewModel.selectedEntities

            // When every number is listed, a row is selected by its number, otherwise by its contact id
            if (showAllNumber){
                // firstOrNull != null works as an any check. For a contact shown on two rows, only
                // the row whose matchRawNumber was picked gets ticked; by contact id, both rows
                // would.
                holder.iconView?.isSelected = selectedEntities.firstOrNull {
                    it.matchRawNumber == entity.matchRawNumber
                } != null
            } else {
                holder.iconView?.isSelected = selectedEntities.firstOrNull { it.id == entity.id } != null
            }

            val showAllNumber2 = viewModel.showAllNumber
            if (showAllNumber2){
                // The plain text is set first, then set again with highlighting when the number is
                // non-empty.
                holder.tagView?.text = entity.matchRawNumber
                if (!entity.matchRawNumber.isNullOrEmpty()){
                    holder.tagView?.setHighlightText(entity.matchRawNumber!!, keyword, mainColor)
                }
            } else {
                holder.tagView?.visibility = View.GONE
            }
        }
    }

    fun setSelectedItem(position: Int, contactEntity: ContactEntity?) {
        Log.d(TAG, "setSelectedItem $position   ${GsonUtils.toJson(contactEntity)}")
        if (contactEntity != null) {
            // headers is cleared first, so only the positions added below get refreshed.
            headers.clear()
            // A contact with several numbers is only toggled here when all numbers are listed
            if (contactEntity.rawNumberList.size < 2 || viewModel.showAllNumber) {
                val selectedEntities = viewModel.selectedEntities
                // This relies on ContactEntity's equality; tapping an already selected contact
                // removes it.
                if (selectedEntities.contains(contactEntity)) {
                    selectedEntities.remove(contactEntity)
                    if (viewModel.showAllNumber){
                        // Entries are matched by contact id and number when all numbers are listed, and by the
                        // contact id otherwise.
                        viewModel.hasSelectedContacts.removeIf { contactItem -> contactEntity.id == contactItem.contactId && contactEntity.matchRawNumber == contactItem.dbNumber }
                    } else {
                        viewModel.hasSelectedContacts.removeIf { contactItem -> contactEntity.id == contactItem.contactId }
                    }
                } else {
                    // 单选  清除
                    if (viewModel.maxSelectNumber == 1) {
                        selectedEntities.clear()
                        viewModel.hasSelectedContacts.clear()
                    }
                    // The item built here is what the removeIf calls above later match by
                    // contactId, and also by dbNumber when all numbers are shown.
                    selectedEntities.add(contactEntity)
                    viewModel.hasSelectedContacts.add(viewModel.buildContactItem(contactEntity, null))
                }
            }

            // Both the previous and the new position get refreshed, and a negative value such as
            // -1 is dropped. Positions are recorded even when the toggle above was skipped.
            listOf(viewModel.selectedPosition, position).filter { it >= 0 }.forEach {
                headers.add(it)
            }
            viewModel.selectedPosition = position

            decorations.notifyItemsChanged()
        }
    }
}
