/*
 * Shows a confirmation after a like is added, or before one is removed, as the like argument
 * chooses. onCreateView finds the views, hides the content group and leaves the window undimmed.
 * onActivityCreated then picks the texts, the accept code and, for removal, an alternate
 * constraint layout, and setContent shows the result. Removal needs onConfirm set by the caller.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.di.AnalyticsScreen

class LikeDialog : BaseDialogFragment(), AnalyticsScreen
{
    companion object
    {
        const val ZERO_CODE = 0
    }

    lateinit var txtAccept : TextView
    lateinit var txtCancel : TextView
    lateinit var txtTitle : TextView
    lateinit var txtSubtitle : TextView
    lateinit var group : Group

    var onConfirm : (() -> Unit)? = null
    // Another name for onConfirm; reads and writes go straight to that field.
    var listener: (() -> Unit)?
        get() = onConfirm
        set(value) { onConfirm = value }
    // Replaced in onCreateView from the like argument, before onActivityCreated reads it.
    private var isLike = true

    // Lateinit, so it must be assigned before onActivityCreated builds LikeViewModel through it.
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(LikeViewModel::class.java)

        if(isLike)
        {
            // Code ZERO_CODE only dismisses, and onConfirm is not run in this branch.
            txtAccept.setOnClickListener(LikeDialogClickListener(
                    this@LikeDialog,
                    LikeDialog.ZERO_CODE
            ))

            setContent(
                    R.string.listing_detail_alert_dialog_fav_added_title,
                    R.string.listing_detail_alert_dialog_fav_added_description,
                    null
            )
        } else {
            // Made again after a rotation, the dialog has lost the action its accept runs: it
            // closes, and the heart can be tapped again.
            if (onConfirm == null) {
                dismiss()
                return
            }
            // Apply the alternate layout's constraints to the root
            val consSet = ConstraintSet()
            // clone reads dialog_like_alt's constraints and applyTo moves the matching views by
            // id; if no view has id root, the views keep their inflated constraints.
            consSet.clone(context, R.layout.dialog_like_alt)
            view?.findViewById<ViewGroup>(R.id.root)?.let { root ->
                val cl = root as ConstraintLayout
                consSet.applyTo(cl)
                cl.setConstraintSet(null)
            }

            // Code ZERO_CODE + 1 dismisses and then calls onConfirm, which was checked non-null
            // above.
            txtAccept.setOnClickListener(LikeDialogClickListener(
                    this@LikeDialog,
                    LikeDialog.ZERO_CODE + 1
            ))
            txtAccept.text = getText(R.string.alerts_btn_remove)



            setContent(
                    R.string.listing_detail_alert_dialog_fav_delete_title,
                    R.string.listing_detail_alert_dialog_fav_delete_description,
                    R.string.alerts_btn_remove
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_like, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window stays undimmed until setContent raises the dim to 0.5 and shows the group.
        dialog?.window?.setDimAmount(0.0F)

        txtTitle = view.findViewById(R.id.txt_title)
        txtSubtitle = view.findViewById(R.id.txt_msg)
        txtAccept = view.findViewById(R.id.txt_accept)
        txtCancel = view.findViewById(R.id.txt_cancel)
        group = view.findViewById(R.id.dialog_group)

        group.visibility = View.GONE

        val id = arguments?.getString("posting_id")
        // Only a null arguments bundle gives true; Bundle.getBoolean returns false for a missing
        // key, which selects the removal path.
        isLike = arguments?.getBoolean("like") ?: true

        // Code 2 falls to the else branch of LikeDialogClickListener, so cancel only dismisses.
        txtCancel.setOnClickListener(LikeDialogClickListener(
            this@LikeDialog,
            2
        ))

        return view
    }

    // A null accept keeps txtAccept's current label; title and subtitle must be string resource
    // ids.
    private fun setContent(title: Int, subtitle: Int, accept: Int?) {
        dialog?.window?.setDimAmount(0.5F)
        view?.setBackgroundColor(requireContext().getColor(R.color.white))
        group.visibility = View.VISIBLE
        txtTitle.setText(title)
        txtSubtitle.setText(subtitle)
        accept?.let { txtAccept.setText(it) }
    }
}
