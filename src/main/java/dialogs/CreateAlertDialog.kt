/*
 * Shows the promo layout as a dialog fragment and hands clicks on its close image, skip and accept
 * buttons to ClickDispatcher.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PromoDialogBinding
import app.ui.listeners.ClickDispatcher
import base.BaseDialogFragment

class CreateAlertDialog : BaseDialogFragment() {
    lateinit var binding: PromoDialogBinding
    lateinit var onDismiss : () -> Unit

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Built from requireContext rather than the given inflater; attach is false, so container
        // only supplies layout params.
        binding = PromoDialogBinding.inflate(
            LayoutInflater.from(requireContext()),
            container, false)

        // Each view gets a separate ClickDispatcher holding this dialog.
        listOf(binding.closeImage, binding.skipButton, binding.acceptButton)
                .forEach { it.setOnClickListener(ClickDispatcher(this)) }

        return binding.root
    }

    companion object {
        const val defaultFlag = 0
    }


}
