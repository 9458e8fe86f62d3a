/*
 * Keeps the owner's send button in step with two check boxes: each change passes updateSendButton
 * the adapter and a flag that is false only when both boxes are checked.
 */
package dialogs

import ic.ItemAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import com.elriren.realestate.adondevivir.R

class CheckBoxCheckedListener(
    val owner: AskUserInfoFragment,
    val adapter: ItemAdapter,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // Mode 0 pairs the changed box with checkBoxTyC, any other mode with checkBoxInfo; checked
        // true with an unchecked partner gives !true || !false = true.
        when(mode) {
            0 ->
            {
                owner.updateSendButton(
                    !checked || !owner.binding.findViewById<CheckBox>(R.id.checkBoxTyC).isChecked,
                    adapter
                )
            }

            else ->
            {
                owner.updateSendButton(
                    !checked || !owner.binding.findViewById<CheckBox>(R.id.checkBoxInfo).isChecked,
                    adapter
                )
            }
        }
    }
}
