package dialogs

import android.view.View
import app.observers.ObserverDispatcher
import data.RepositoryRequest

class PostingClickListener(
        val owner : LogOutDialog,
        val mode : Int
) : View.OnClickListener
{
    // Code 0 starts a RepositoryRequest observed by an ObserverDispatcher for owner; every other
    // code dismisses the dialog.
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                val repository = owner.viewModel.repository
                RepositoryRequest(repository, repository.executors).result.observe(owner.viewLifecycleOwner, ObserverDispatcher(owner))
            }

            else -> owner.dismiss()
        }
    }
}
