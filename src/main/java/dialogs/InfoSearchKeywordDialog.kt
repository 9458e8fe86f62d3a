/*
 * Shows a data-bound dialog and passes its action button's clicks to a ClickDispatcher that holds
 * this fragment.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.databinding.DialogInfoSearchKeywordBinding
import app.ui.listeners.ClickDispatcher

class InfoSearchKeywordDialog : BaseDialogFragment()
{

    companion object
    {
        const val ZERO_CODE = 0
    }

    /**
     * Set each time onCreateView runs; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: DialogInfoSearchKeywordBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated detached from container; the dialog fragment adds binding.root itself once it
        // is returned.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_info_search_keyword,
            container,
            false
        )
        binding.btnAction.setOnClickListener(ClickDispatcher(this@InfoSearchKeywordDialog))
        return binding.root
    }
}
