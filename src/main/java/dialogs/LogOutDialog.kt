/*
 * Shows a yes/no log-out confirmation that sends both button clicks to one PostingClickListener,
 * told apart by codes 0 and 1. The view model comes from an injected factory and is scoped to this
 * dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import app.databinding.LogOutBinding
import app.di.AnalyticsScreen
import dialogs.RepositoryViewModel as NotificationsViewModel
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject

class LogOutDialog : BaseDialogFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This is assigned only in onActivityCreated, which runs after onCreateView. Code that reads
     * it must run after that callback.
     */
    lateinit var viewModel: NotificationsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The ViewModel is keyed to this fragment, so it lives only as long as the dialog. It is
        // fetched before calling super.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)
        super.onActivityCreated(savedInstanceState)
    }

    lateinit var binding: LogOutBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_fragment_log_out_user,
                container,
                false
        )
        // The yes button passes code 0 and the no button passes code 1. The listener tells the two
        // buttons apart only by this number.
        binding.buttonYes.setOnClickListener(PostingClickListener(this, 0))
        binding.buttonNo.setOnClickListener(PostingClickListener(this, 1))
        return binding.root
    }
}
