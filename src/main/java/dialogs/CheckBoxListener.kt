/*
 * Recomputes AskUserInfoDialog's send-button state whenever one of its two check boxes changes,
 * reading the partner box's current state.
 */
package dialogs

import android.widget.CheckBox
import android.widget.CompoundButton
import com.elriren.realestate.adondevivir.R

internal class CheckBoxListener(
        val owner: AskUserInfoDialog,
        val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
            button: CompoundButton,
            isChecked: Boolean
    ) {
        // Index 0 reads checkBoxTyC as its partner and any other index reads checkBoxInfo; the
        // result is false only when both boxes are checked, so unchecking either box re-enables
        // sending.
        when (index) {
            0 -> {
                owner.setSendButtonEnabled(
                        isChecked && owner.binding.findViewById<CheckBox>(R.id.checkBoxTyC).isChecked.not()
                                || isChecked.not()
                )
            }
            else -> {
                owner.setSendButtonEnabled(
                        isChecked && owner.binding.findViewById<CheckBox>(R.id.checkBoxInfo).isChecked.not()
                                || isChecked.not()
                )
            }
        }
    }
}
