/*
 * Handles the personal data screen's buttons by predicate. Predicate 0 checks the email and, while
 * its field shows no error, saves a User built from the form and observes the result. Predicate 1
 * sets a forced refresh and goes back. Any other value logs a delete-account event when a user id
 * exists and opens a URI built from two fragment strings.
 */
package app.profile.listeners

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import analytics.events.DeleteAccountIntention
import app.nav.setErrorRes
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.User
import com.elriren.realestate.profile.ui.PersonalDataFragment
import listing.AppState

class PersonalDataClickListener constructor(
        val fragment: PersonalDataFragment,
        val predicate: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (predicate) {
            0 -> {
                fragment.run {
                    val email = binding.etxtEmail.text.toString()
                    if (email.isEmpty()) {
                        // Only an empty email sets an error here. The save below still runs only
                        // while the email field shows no error.
                        binding.lytEtxtEmail.setErrorRes(R.string.error_email)
                    }

                    if (binding.lytEtxtEmail.isErrorEnabled==false) {
                        // The arguments are positional: name, last name, an empty string, email,
                        // phone, cell phone. Keep them in step with User's constructor order.
                        val user = User(
                            binding.etxtName.text.toString(),
                            binding.etxtLastname.text.toString(),
                            "",
                            email,
                            binding.etxtPhone.text.toString(),
                            binding.etxtCellPhone.text.toString()
                        )

                        // The save result is observed for the view's lifetime by a
                        // PersonalDataObserver created with predicate 2.
                        viewModel.updateUser(user).observe(
                            this.viewLifecycleOwner,
                            PersonalDataObserver(
                                fragment,
                                2
                            )
                        )
                    }
                }
            }
            1 -> {
                // The flag is set before onBackPressed, so it is already true when the previous
                // screen comes back.
                AppState.forceRefresh = true
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val idUser = fragment.userSession.userId()

                // Without a user id the event is skipped, but the link still opens.
                if (idUser != null) {
                    fragment.fbAnalytics.logEvent(DeleteAccountIntention(idUser))
                }

                Log.d("LINKTOKENELIMINAR", "deleteAccount: ${fragment.deleteAccountText + fragment.phoneText}")

                // The URI is deleteAccountText followed directly by phoneText with no separator,
                // the same string logged just above.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.deleteAccountText + fragment.phoneText)))
            }
        }
    }

}
