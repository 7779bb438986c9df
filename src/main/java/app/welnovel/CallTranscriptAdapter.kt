/*
 * Shows a call's transcript lines in a RecyclerView, picking one of three item layouts per line
 * from its type and the call's speech-translation setting. Each bind starts a coroutine
 * translation request whose result fills a text view in the row. The translation service comes
 * from a Hilt entry point, and the API key is built from the application's KMS response when the
 * adapter is constructed. Callers must set translateLanguage before the first bind, and must
 * replace transcripts and then notify to change the list. myLanguage and peerLanguage fall back to
 * "en" when null.
 */
package app.welnovel

import ai.braw.common.base.adapter.BaseAdapter
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.CallInfo
import ai.braw.common.model.TransLanModel
import ai.braw.common.model.TranslateReqItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aiservice.CallAiServiceEntryPoint as CallAiEntryPoint
import api.CallAiService as ICallAiService
import app.binding.ItemCallRecognizeLTHintBinding as TranscriptBaseBinding
import app.binding.ItemCallRecognizeLHintBinding as TranscriptItemBinding
import app.binding.ItemCallRecognizeRHintBinding as TranscriptSelfBinding
import app.di.AppComponent
import dagger.hilt.EntryPoints
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatActivity
import com.aiphone.secondphonenumber.R
import helper.decodeKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CallTranscriptAdapter(
    val act: AppCompatActivity, val callInfo: CallInfo
) : BaseAdapter<BaseViewHolder<ViewDataBinding>>() {

    /**
     * Positions passed to getItemViewType and onBindViewHolder index straight into this list, so
     * it must not change without a matching notify call.
     */
    var transcripts: ArrayList<AICallTranscript> = ArrayList()


    var myLanguage: TransLanModel? = null
    var peerLanguage: TransLanModel? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before the first bind. The value "OFF" hides all translation views.
     */
    lateinit var translateLanguage: String
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    /**
     * The adapter is not injected, so it fetches the service through the application-level entry
     * point.
     */
    val apiService: ICallAiService =
        (EntryPoints.get(
            BaseApplication.instance,
            CallAiEntryPoint::class.java
        )).callAiService()

    val kmsRes: AzureKRes = BaseApplication.instance.getKMSRes()

    /**
     * Declared after kmsRes because Kotlin runs initializers in order. The decoded value has every
     * case-sensitive occurrence of aiCF removed.
     */
    val apiKey: String = decodeKey(kmsRes.aiTK).replace(kmsRes.aiCF, "", false)

    fun bindTranslation(
        translateView: TextView, isPeer: Boolean, language: String
    ) {
        // The comparison is exact and case-sensitive, so "off" would still trigger translation.
        if (translateLanguage == "OFF") {
            translateView.visibility = View.GONE
            return
        }

        translateView.visibility = View.VISIBLE
        // The job is tied to the activity's lifecycle, so it is cancelled when the activity is
        // destroyed. A phrase fixed by isPeer is sent with language as the target, and the second
        // argument is passed as null.
        act.lifecycleScope.launch {
            try {
                val reqItems = arrayListOf(
                    TranslateReqItem(
                        if (isPeer) "It's great!" else "Welcome to AI Call Translation"
                    )
                )
                val result = apiService.translate(
                    language,
                    null,
                    apiKey,
                    kmsRes.aiRegion,
                    reqItems
                )
                translateView.text =
                    result.firstOrNull()?.translations?.firstOrNull()?.text
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                translateView.text = null
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 uses a left-side layout, the full one when speech translation is on and the l_t
        // variant otherwise. Type 0 and every other type use the right-side layout.
        return if (transcripts[position]?.type == 2 && callInfo.isOPenSpeechTranslation()) {
            R.layout.item_call_recognize_l_hint
        } else if (transcripts[position]?.type == 2) {
            R.layout.item_call_recognize_l_t_hint
        } else if (transcripts[position]?.type == 0) {
            R.layout.item_call_recognize_r_hint
        } else {
            R.layout.item_call_recognize_r_hint
        }
    }

    override fun getItemCount(): Int = transcripts.size
    /**
     * viewType is the layout id returned by getItemViewType and is handed to getDataBinding.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> = BaseViewHolder(
        getDataBinding(
            parent, viewType
        )
    )

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val holder = holder as BaseViewHolder<*>
        val transcript: AICallTranscript = transcripts[position]
        // Peer rows translate into peerLanguage, defaulting to "en". Self rows translate into
        // translateLanguage. In the full peer layout the translation is written to contentView.
        when (val binding = holder.binding) {
            is TranscriptItemBinding -> {
                binding.setTranscript(transcript)
                bindTranslation(
                    binding.contentView,
                    true,
                    peerLanguage?.name ?: "en"
                )
            }

            is TranscriptBaseBinding -> {
                binding.setTranscript(transcript)
                bindTranslation(
                    binding.translateView,
                    true,
                    peerLanguage?.name ?: "en"
                )
            }

            is TranscriptSelfBinding -> {
                binding.setTranscript(transcript)
                bindTranslation(
                    binding.translateView, false, translateLanguage
                )
            }

        }
    }
}
