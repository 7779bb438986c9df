/*
 * Shows contact search results in a RecyclerView, highlighting the keyword in name and number and
 * drawing either the stored avatar or a coloured initial badge. Selection state lives in the
 * shared SearchContactViewModel: hasSelectList holds ContactItems compared by dbNumber,
 * commonInfoList holds contacts picked here, and resultLiveData reports whether either list is
 * non-empty. Row clicks are handed to SearchResultClickListener with the adapter, the item and its
 * position, and toggleSelection updates the view model and rebinds the affected rows. Setting
 * items or keyword does not notify the RecyclerView.
 */
package contactsearch

import ai.braw.common.model.ContactCommonInfo
import ai.braw.common.model.ContactItem
import app.binding3.ContactItemBinding as ItemSearchContactBinding
import ai.braw.contacts.ui.search.SearchContactViewModel
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchContactHolder as ContactActionListener
import app.util.AvatarUtils
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import extensions.setHighlightText
import java.util.Locale

class SearchContactAdapter(
    private val mViewModel: SearchContactViewModel,
    @JvmField val listener: ContactActionListener?
) : RecyclerView.Adapter<ContactViewHolder>() {
    var items: List<ContactCommonInfo> = emptyList()
    var keyword: String = ""
    /**
     * Last row passed to toggleSelection, or -1 before any toggle; used only to rebind that row
     * when another row is toggled.
     */
    private var selectedPosition: Int = -1

    /**
     * Removal takes priority: an entry in hasSelectList with a matching number is removed first,
     * and only when none matches is commonInfoList toggled, adding the contact if it is absent.
     * With maxSelectNumber 1, adding clears earlier picks, so picking B after A leaves only B.
     */
    fun toggleSelection(contactCommonInfo: ContactCommonInfo, position: Int) {
        val contactSelectModel = mViewModel
        val iterator = contactSelectModel.hasSelectList.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                if (contactSelectModel.commonInfoList.contains(contactCommonInfo)) {
                    contactSelectModel.commonInfoList.remove(contactCommonInfo)
                    // resultLiveData is true while either selection list still has entries, so it
                    // becomes false after the last pick is removed.
                    contactSelectModel.resultLiveData.value =
                        !(contactSelectModel.commonInfoList.isEmpty() && contactSelectModel.hasSelectList.isEmpty())
                    break
                }
                if (contactSelectModel.maxSelectNumber == 1) {
                    contactSelectModel.commonInfoList.clear()
                }
                contactSelectModel.commonInfoList.add(contactCommonInfo)
                contactSelectModel.resultLiveData.value =
                    !(contactSelectModel.commonInfoList.isEmpty() && contactSelectModel.hasSelectList.isEmpty())
                break
            }

            val next = iterator.next() as ContactItem
            if (next.dbNumber == contactCommonInfo.matchRawNumber) {
                contactSelectModel.hasSelectList.remove(next)
                contactSelectModel.resultLiveData.value =
                    !(contactSelectModel.commonInfoList.isEmpty() && contactSelectModel.hasSelectList.isEmpty())
                break
            }
        }

        // The previously toggled row is rebound as well, which refreshes it when single selection
        // dropped its pick.
        if (this.selectedPosition != -1) {
            notifyItemChanged(this.selectedPosition)
        }
        this.selectedPosition = position
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = items.get(position)
        val contactItemBinding = holder.binding as ItemSearchContactBinding
        val context = contactItemBinding.root.context
        val highlightColor = ContextCompat.getColor(context, R.color.main)

        contactItemBinding.phoneText.setHighlightText(
            item.nick,
            this.keyword,
            highlightColor
        )

        // A null number is shown as empty text.
        contactItemBinding.extraText.setHighlightText(
            item.matchRawNumber ?: "",
            this.keyword,
            highlightColor
        )

        // A local avatar path shows the photo and hides the initial; otherwise a colour bitmap
        // from avatarColor is drawn with the first character of nick uppercased over it, so
        // "alice" gives "A".
        if (!TextUtils.isEmpty(item.avatarLocalPath)) {
            Glide.with(context)
                .load(item.avatarLocalPath)
                .placeholder(R.drawable.icon_add_contact_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(contactItemBinding.avatarBadge)
            contactItemBinding.nameText.text = ""
            contactItemBinding.nameText.visibility = View.GONE
        } else {
            Glide.with(context)
                .load(
                    AvatarUtils.createColorBitmap(
                        context,
                        item.avatarColor
                    )
                )
                .apply(RequestOptions.circleCropTransform())
                .into(contactItemBinding.avatarBadge)
            contactItemBinding.nameText.text = if (item.nick.length > 0) {
                item.nick.take(1)
                    .uppercase(Locale.ROOT)
            } else {
                ""
            }
            contactItemBinding.nameText.visibility = View.VISIBLE
        }

        val contactSelectModel = this.mViewModel
        // Selection markers appear only when maxSelectNumber is at least 1; a marker is selected
        // when the row's number matches a dbNumber in hasSelectList or a matchRawNumber in
        // commonInfoList.
        val selectable = contactSelectModel.maxSelectNumber >= 1
        val avatarImage = contactItemBinding.avatarImage
        if (selectable) {
            avatarImage.visibility = View.VISIBLE
            val iterator = contactSelectModel.hasSelectList.iterator()
            var selectedMatch: Any? = null
            while (true) {
                if (!iterator.hasNext()) {
                    selectedMatch = null
                    break
                }
                val selectedItem = iterator.next()
                if (selectedItem.dbNumber == item.matchRawNumber) {
                    selectedMatch = selectedItem
                    break
                }
            }

            var match = selectedMatch
            if (match == null) {
                val infoIterator = contactSelectModel.commonInfoList.iterator()
                while (true) {
                    if (!infoIterator.hasNext()) {
                        match = null
                        break
                    }
                    val info = infoIterator.next()
                    if (info.matchRawNumber == item.matchRawNumber) {
                        match = info
                        break
                    }
                }
            }

            avatarImage.isSelected = match != null
        } else {
            avatarImage.visibility = View.GONE
        }
        // A new listener is built on each bind so the captured position matches the current
        // binding.
        val clickListener = SearchResultClickListener(
            this,
            item,
            position,
        )
        contactItemBinding.root.setOnClickListener(clickListener)
    }

    /**
     * The binding is stored on the holder so onBindViewHolder can cast it back.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = androidx.databinding.DataBindingUtil.inflate<ItemSearchContactBinding>(
            LayoutInflater.from(parent.context), R.layout.item_search_contact,
            parent,
            false
        )
        val holder = ContactViewHolder(binding.root)
        holder.binding = binding
        return holder
    }
}
