/*
 * Lets the user choose between two options, 1 for the US button and 2 for the EU button. The
 * choice is stored in selected and mirrored in the buttons' selected state. Option 1 is picked
 * automatically once the text animation completes, and the first pick reveals the continue button.
 */
package ai.braw.aiphone.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.aiphone.secondphonenumber.R
import guidebinding.FragmentSecondBinding
import views.bindButton
import views.bindText

class GuideSecondFragment : Fragment() {
    var _binding: FragmentSecondBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!
    var selected : Int = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_second, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text.bindText {
            selectOption(1)
        }
        binding.usBtn.setOnClickListener {
            selectOption(1)

        }
        binding.euBtn.setOnClickListener {
            selectOption(2)
        }
        binding.button.setOnClickListener {
        }
    }
    fun selectOption(option:Int){
        selected = option
        binding.usBtn.isSelected = option==1
        binding.euBtn.isSelected = option==2
        // Reveal the continue button the first time an option is picked
        if(binding.button.visibility == View.GONE){
            binding.button.bindButton()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
