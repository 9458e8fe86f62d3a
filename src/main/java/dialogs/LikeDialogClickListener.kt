/*
 * Acts on a LikeDialog tap by code: ZERO_CODE + 1 dismisses and then runs onConfirm, which must be
 * non-null; any other code only dismisses.
 */
package dialogs

import android.view.View

class LikeDialogClickListener(
        val owner : LikeDialog,
        val mode : Int
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when(mode) {
            LikeDialog.ZERO_CODE + 1 ->
            {
                owner.dismiss()
                owner.onConfirm!!.invoke()
            }

            else ->
            {
                owner.dismiss()
            }
        }
    }
}
