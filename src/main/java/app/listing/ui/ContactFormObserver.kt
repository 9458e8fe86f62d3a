/*
 * Fills a listing's contact form from LiveData results. The flags value fixed at construction
 * decides how each Resource is read. With 0, its data is a posting: the observer shows the
 * publisher logo, premier tag, company name and a shortened phone, and stores the logo URL and
 * name on the fragment. With any other value, the resource first goes to
 * FragmentUtils.handleResource, and its data then fills name, phone and email from a user. Both
 * paths write into the fragment's binding, so it must exist before a value arrives.
 */
package app.listing.ui

import android.view.View
import androidx.lifecycle.Observer
import app.nav.FragmentUtils
import app.nav.Has_Adv
import app.nav.loadLogo
import app.nav.setTextOrHide
import app.nav.setVisible
import app.network.result.Resource
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.ui.ContactFormFragment
import dialogs.DispatchingClickListener

class ContactFormObserver(
    private val fragment: ContactFormFragment,
    private val flags: Int
) : Observer<Any?> {
    override fun onChanged(resource: Any?) {
        // Any value that is not a non-null Resource makes this cast throw.
        resource as Resource<*>
        when (flags) {
            0 -> {
                val data: BSREPosting? = resource.data as BSREPosting?
                data?.let { contact ->
                    val binding = fragment.binding
                    loadLogo(binding.imgLogoCompany, contact.publisher?.logoUrl())
                    Has_Adv

                    binding.imgTagPremier.setVisible(contact.publisher?.premier == true)

                    binding.txtPhoneNumber.setTextOrHide(contact.contactInfo?.phones?.getOrNull(0)?.number)
                    binding.txtCompanyName.setTextOrHide(contact.contactInfo?.name)
                    binding.txtViewPhone.setVisible(!contact.contactInfo?.phones.isNullOrEmpty())
                    // True only for a non-null, non-empty email: null gives null == false and
                    // empty gives true == false, both false.
                    fragment.askEmail = (fragment.viewModel.getEmail()?.isNullOrEmpty() == false)
                    if (fragment.askEmail) {
                        binding.etxtEmail.setText(fragment.viewModel.getEmail())
                        binding.etxtEmail.setEnabled(false)
                        binding.txtEmailInfo.visibility = View.VISIBLE
                    }
                    // Strips parentheses, whitespace and hyphens, then overwrites the text set
                    // above. For example, "(011) 4555-1234" becomes "01145551234" and shows
                    // "1145", the characters at indices 1 to 4. With fewer than 5 characters,
                    // substring(1, 5) would throw, so the view is hidden instead.
                    val digits = contact.contactInfo?.phones?.getOrNull(0)?.number?.replace("[()\\s-]".toRegex(), "")
                    if (digits != null && digits.length >= 5) {
                        // Show only a fragment of the stripped number
                        binding.txtPhoneNumber.setText(digits.substring(1, 5))
                    } else {
                        binding.txtPhoneNumber.visibility = View.GONE
                    }
                    binding.txtViewPhone.setOnClickListener(
                        DispatchingClickListener(
                            fragment,
                            contact
                        )
                    )
                    fragment.publisherImageUrl = contact.publisher?.logoUrl() ?: ""
                    fragment.publisherName = contact.contactInfo?.name ?: ""
                }
            }

            else -> {
                FragmentUtils.handleResource(
                    fragment, resource
                )
                val user: User? = resource.data as User?
                user?.let{
                    val binding = fragment.binding
                    binding.etxtEmail.setText(user.email)
                    // Empty strings are skipped so they don't clear what the field already holds.
                    if (user.name != "") {
                        binding.etxtName.setText(user.name)
                    }
                    if (user.phone != "") {
                        binding.etxtPhone.setText(user.phone)
                    }
                    // An empty email leaves the field editable and hides the info text; otherwise
                    // the field is locked as in the posting path.
                    if(user.email.isEmpty()){
                        binding.etxtEmail.isEnabled = true
                        binding.txtEmailInfo.visibility = View.GONE
                    }else{
                        binding.etxtEmail.isEnabled = false
                        binding.txtEmailInfo.visibility = View.VISIBLE
                    }
                }
                // Without a user, any non-null view model email fills and locks the field, even an
                // empty one.
                user ?: run{
                    if(fragment.viewModel.getEmail() != null){
                        val binding = fragment.binding
                        binding.etxtEmail.setText(fragment.viewModel.getEmail())
                        binding.etxtEmail.isEnabled = false
                        binding.txtEmailInfo.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
