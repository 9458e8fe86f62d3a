/*
 * Shows a confirmation dialog to either remove or recover a posting, depending on the discarded
 * flag. onCreateView inflates dialog_discarded with a transparent background and no dim, binds the
 * text views and hides the content group. It also reads the flag and wires cancel. onViewCreated
 * then re-applies the layout's constraints, wires accept, picks the remove or recover strings and
 * calls bindContent. bindContent reveals the group, turns on the dim and sets the texts.
 * bindContent depends on the lateinit views, so it works only after onCreateView has run.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R

class DiscardedDialogFragment : BaseDialogFragment() {

    lateinit var txtTitle: TextView
    lateinit var txtSubtitle: TextView
    lateinit var txtAccept: TextView
    lateinit var txtCancel: TextView
    lateinit var group: Group

    var onAccept: (() -> Unit)? = null

    /**
     * true selects the remove strings and false the recover strings; onCreateView overwrites it
     * from the arguments.
     */
    var discarded: Boolean = true

    /**
     * A null btnAcept keeps whatever accept label is already set; onViewCreated always passes a
     * non-null one.
     */
    fun bindContent(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes btnAcept: Int?
    ) {
        dialog?.window?.setDimAmount(0.5f)
        view?.setBackgroundColor(requireContext().getColor(R.color.white))
        group.visibility = View.VISIBLE
        txtTitle.setText(title)
        txtSubtitle.setText(subtitle)
        btnAcept?.let { txtAccept.setText(it) }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Constraints are cloned from the layout resource and applied to the view with id root; if
        // that view is not found, nothing is applied.
        val constraintSet = ConstraintSet().apply {
            clone(context, R.layout.dialog_discarded)
        }
        view.findViewById<ConstraintLayout>(R.id.root)?.let {
            constraintSet.applyTo(it)
        }

        txtAccept.setOnClickListener(
            DiscardedDialogClickListener(
                this,
                DiscardedDialogClickListener.accept
            )
        )
        // Placeholder label only: bindContent replaces it with the remove or recover label chosen
        // below.
        txtAccept.setText(getString(R.string.alerts_btn_remove))

        val title: Int
        val subtitle: Int
        val btnAccept: Int
        if (discarded) {
            title = R.string.discarded_dialog_title_remove
            subtitle = R.string.discarded_dialog_description_remove
            btnAccept = R.string.discarded_dialog_btn_remove
        } else {
            // Recover case: re-clones from the live root, drops txt_title's end constraint and
            // re-applies the set, so the title is no longer anchored at its end.
            view.findViewById<ConstraintLayout>(R.id.root)?.let {
                constraintSet.clone(it)
                // Modifiy your constraint set object
                constraintSet.clear(R.id.txt_title, ConstraintSet.END)
                constraintSet.applyTo(it)
            }
            title = R.string.discarded_dialog_title_recover
            subtitle = R.string.discarded_dialog_description_recover
            btnAccept = R.string.discarded_dialog_btn_recover
        }
        bindContent(title, subtitle, btnAccept)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_discarded, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Starts undimmed while the group is hidden; bindContent raises the dim to 0.5 when it
        // shows the content.
        dialog?.window?.setDimAmount(0.0f)

        txtTitle = view.findViewById(R.id.txt_title)
        txtSubtitle = view.findViewById(R.id.txt_msg)
        txtAccept = view.findViewById(R.id.txt_accept)
        txtCancel = view.findViewById(R.id.txt_cancel)
        group = view.findViewById(R.id.dialog_group)
        group.visibility = View.GONE

        val itemId = arguments?.getString("posting_id")
        // The true default applies only when there is no arguments bundle at all; a bundle without
        // the key yields false from getBoolean, which selects the recover texts.
        discarded = arguments?.getBoolean("discarded") ?: true

        txtCancel.setOnClickListener(
            DiscardedDialogClickListener(
                this,
                DiscardedDialogClickListener.dismiss
            )
        )

        return view
    }

    companion object {
        const val REQUEST_NONE: Int = 0
    }
}
