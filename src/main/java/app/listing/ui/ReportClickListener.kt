/*
 * Handles the click actions of ReportFragment, with the type fixed at construction. Type 0 goes
 * back, and type 1 opens the report type dialog with ReportFragment as its target. Any other type
 * submits the report, but only once a report type has been selected and the text field is
 * non-empty. Otherwise it shows an alert asking to complete all fields.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.ReportFragment
import app.network.result.ResponseObserver
import app.repository.ReportRequest
import app.repository.ReportResource
import dialogs.ReportTypeListDialogFragment

class ReportClickListener(
    val reportFragment: ReportFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {

            0 -> reportFragment.requireActivity().onBackPressed()

            1 -> {
                val dialog = ReportTypeListDialogFragment()
                dialog.setTargetFragment(reportFragment, 7)
                // The dialog gets its choices from the view model's reportTypes.
                dialog.reportTypes = reportFragment.viewModel.reportTypes
                dialog.show(reportFragment.parentFragmentManager, "single_choice_dialog")
            }

            else -> {
                val dataId = reportFragment.viewModel.selectedReportType.value
                // Only completely empty text is rejected, so whitespace counts as filled.
                if (dataId != null && reportFragment.binding.etxtReport.text.toString() != "") {
                    val args: Bundle = reportFragment.arguments ?: Bundle()
                    // Sets the Bundle's class loader before reading, so any parcelled values are
                    // read with the loader of ReportFragmentArgs.
                    args.classLoader = ReportFragmentArgs::class.java.classLoader
                    var postingIdArg = ""
                    if (args.containsKey("postingId")) {
                        // A missing key leaves postingId as "", but a key that is present with a
                        // null value throws.
                        postingIdArg = args.getString("postingId")
                            ?: throw IllegalArgumentException("Argument \"postingId\" is marked as non-null but was passed a null value.")
                    }
                    val postingId = ReportFragmentArgs(postingIdArg).postingId
                    val comment = reportFragment.binding.etxtReport.editableText.toString()
                    val body = ReportRequest(comment, postingId, dataId)
                    val repository = reportFragment.viewModel.repository
                    val call = ReportResource(repository, body, repository.appExecutors)
                    // The response is observed on viewLifecycleOwner, so ResponseObserver stops
                    // receiving updates once the view is destroyed.
                    call.result.observe(reportFragment.viewLifecycleOwner, ResponseObserver(reportFragment, dataId, postingId))
                } else {
                    val builder = AlertDialog.Builder(reportFragment.requireContext())
                    builder
                        .setMessage(R.string.alert_dialog_complete_all_fields)
                        .setNegativeButton(R.string.login_recovery_pass_cancel, null)
                        .show()
                }
            }
        }
    }
}
