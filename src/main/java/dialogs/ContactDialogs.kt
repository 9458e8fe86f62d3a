package dialogs

import android.widget.EditText

/** The WhatsApp dialog under the name its contact-info observer uses. */
typealias ContactDialogFragment = AskUserInfoDialog

/** The text of the field, without surrounding spaces. */
fun getTrimmedText(editText: EditText): String = TextFieldUtils.getTrimmedText(editText)
