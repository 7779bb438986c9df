/*
 * A single FlowCollector serves several flows, and type decides both how target is cast and what
 * is done with each value. Types 0, 4, 6, 7 and 8 expect strings and run a search. Types 1 and 5
 * expect numbers and update a view model's state. Types 2 and 3 expect a phone and name pair and
 * start a settings refresh. Types 9 to 11, and any other type, cast the target and the value to
 * other types and pass the value on. A value of the wrong type for the given type throws
 * ClassCastException.
 */
package app.aicall.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel
import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.aichat.ui.search.SearchConversationActivity
import ai.braw.common.model.TransLanModel
import ai.braw.contacts.ui.search.SearchContactActivity
import ai.braw.contacts.ui.search.SearchContactViewModel
import ai.braw.setting.ui.set.SearchTransActivity
import ai.braw.setting.ui.set.TransLanVm
import android.view.View
import androidx.lifecycle.viewModelScope
import chatsetting.BroadcastContactRefresh
import chatsetting.ChatSettingRefresh
import app.search.SearchQueryRunner
import search.SearchConversationsStarter
import app.ui.binding2.ChatHistoryBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.databinding2.AbstractListInputBinding
import app.search.ContactSearchCollector
import app.zalvonia.HistorySearchCollector
import search.ConversationSearchCollector

/** Collects values from several flows and handles each one according to [type]. */
class SearchDispatcher(
    val target: Any,
    val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            // Type 8 has no case of its own in search, so it reaches the SearchTransActivity
            // branch there.
            0, 4, 6, 7, 8 -> search(value as String)
            // Type 1 updates LivekitVideoViewModel, and type 5 falls through to
            // ZalvoNiaActivityViewModel in setState.
            1, 5 -> setState((value as Number).toInt())
            // Types 2 and 3 take the same path, because onContactUpdated chooses its branch from
            // the runtime class of target, not from type.
            2, 3 -> onContactUpdated(value as Pair<*, *>)
            9 -> {
                val floatValue = (value as Number).toFloat()
                (target as androidx.compose.ui.platform.z2_2).a.e(floatValue)
            }
            10 -> (target as cj.c0_2).c.set(value as cj.p_2)
            11 -> {
                val event = value as ll.k0_2
                // The first branch stores the negation of event.f, while the second stores event.f
                // as it is. Both then invoke q with Unit.
                if (event is ll.j0_2) {
                    val track = target as tl.b0_2
                    track.m = !event.f
                    track.q.invoke(Unit)
                } else if (event is ll.i0_2) {
                    val track = target as tl.b0_2
                    track.o = event.f
                    track.q.invoke(Unit)
                } else if (event is ll.h0_2) {
                    val track: tl.c1_2 = target as tl.b0_2
                    val owner = track.i.get() as rl.g0_2?
                    if (owner != null) {
                        val published = owner.e().get(event.e.e) as tl.c1_2?
                        if (published != null) {
                            owner.d.b(ll.m_2(owner, published, event.f), owner.c)
                        }
                    }
                }
            }
            // Forwards the value to the producer channel, replacing null by the library's null marker
            else -> ((target as np.t_2) as np.s_2).d.r(value ?: pp.c_2.b)
        }
    }

    suspend fun setState(value: Int) {
        when (type) {
            1 -> android.gov.nist.core.a_2.v(value, (target as LivekitVideoViewModel).state)
            else -> android.gov.nist.core.a_2.v(value, (target as ZalvoNiaActivityViewModel).state)
        }
    }

    fun search(content: String) {
        val self = target
        when (type) {
            // The contact, conversation and face translation history searches run in their own collectors.
            7 -> ContactSearchCollector(self).search(content)
            6 -> ConversationSearchCollector(self).search(content)
            4 -> HistorySearchCollector(self).search(content)



            0 -> {
                val host = self as SearchDialogFragment
                // Earlier results are cleared before matching, so every emission rebuilds the list
                // from scratch.
                host.searchAdapter.data.clear()
                host.searchAdapter.notifyDataSetChanged()
                host.searchAdapter.searchKey = content.lowercase()
                var isResult = false
                // Each transcript text and the query are lowercased before comparing. Each match
                // is appended, and only its new row is reported to the adapter.
                host.aICallTranscriptList.forEach {
                    if (jp.o_2.W0(it.text.lowercase(), content.lowercase(), false)) {
                        host.searchAdapter.data.add(it)
                        host.searchAdapter.notifyItemInserted(host.searchAdapter.data.size - 1)
                        isResult = true
                    }
                }
                // The no-result layout is shown when nothing matched, including when the
                // transcript list is empty.
                host.mBinding.layoutNoResult.visibility = if (!isResult) View.VISIBLE else View.GONE
            }

            else -> {
                val host = self as SearchTransActivity
                val viewModel = host.vm.value as TransLanVm
                // The !! throws if languageList has not been set yet.
                val languageList = viewModel.languageList.value!!
                val tempList = arrayListOf<TransLanModel>()

                var isResult = false
                // An entry is skipped when its type is -1, when its translation is off, or when
                // its name equals host.lastTrans. Otherwise it matches if the query appears in
                // either its translated name or its localName, with both sides lowercased.
                languageList.forEach { langModule ->
                    if (langModule.type != -1 && !langModule.isTranOff && langModule.name != host.lastTrans && (jp.o_2.A1(
                            host.getString(langModule.i18nName).lowercase(), content.lowercase(), false
                        ) || jp.o_2.A1(langModule.localName.lowercase(), content.lowercase(), false))
                    ) {
                        // Only the first entry with a given name is kept. For example, two
                        // matching entries named the same yield one result.
                        if (!tempList.any { it.name == langModule.name }) {
                            // Both group flags are cleared on the added entry, so only the first
                            // and last results get marked below.
                            tempList.add(langModule.copy().apply { isGroupFirst = false; isGroupLast = false })
                            isResult = true
                        }

                    }
                }
                // With one match, both flags land on the same entry. With no matches, neither line
                // changes anything.
                tempList.firstOrNull()?.isGroupFirst = true
                tempList.lastOrNull()?.isGroupLast = true
                host.searchAdapter.setSearchResultData(
                    host.input,
                    tempList,
                    false
                )
                (host.mBinding as AbstractListInputBinding).layoutNoResult.visibility = if (isResult) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 联系人名字更新回调
     */
    fun onContactUpdated(n: Pair<*, *>) {
        val phone = n.first as String
        val displayName = n.second as String
        Logger2.log(
            "AiChat.ChatSettingViewModel",
            "contactUpdateSharedFlow collect displayName=$displayName phone=$phone threadName:${Thread.currentThread().name}"
        )
        // This when has only an else branch, so type plays no part here.
        when (type) {

            else -> if (target is ChatBroadCastContactViewModel) {
                // Both refreshes run on Dispatchers.IO within the view model's scope, so they are
                // cancelled when that view model is cleared.
                target.viewModelScope.launch(Dispatchers.IO, block = BroadcastContactRefresh(target))
            } else {
                val host = target as ChatSettingViewModel
                host.viewModelScope.launch(Dispatchers.IO, block = ChatSettingRefresh(host))
            }
        }
    }

}
