/*
 * Dialog shown after a password change: it inflates the success layout through data binding. Close
 * clicks are handed to a ClickDispatcher built with this fragment. The binding is lateinit and can
 * be used only after onCreateView has run.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.ui.listeners.ClickDispatcher
import app.databinding.PasswordChangeSuccessBinding

class PasswordChangeSuccessFragment : BaseDialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate<PasswordChangeSuccessBinding>(
        inflater,
        R.layout.dialog_fragment_change_password_success,
        parent,
        false
    )
    // ClickDispatcher receives this fragment so it can act on the dialog when close is tapped.
    binding.closeButton.setOnClickListener(ClickDispatcher(this))
    return binding.root
  }

  lateinit var binding: PasswordChangeSuccessBinding

  companion object {
    const val DEFAULT_FLAG: Int = 0
  }
}
