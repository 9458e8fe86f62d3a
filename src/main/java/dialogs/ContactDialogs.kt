package dialogs

import android.widget.EditText
import app.databinding.QuestionFormBinding
import com.elriren.realestate.adondevivir.R

/** The WhatsApp dialog under the name its contact-info observer uses. */
typealias ContactDialogFragment = AskUserInfoDialog

/** The text of the field, without surrounding spaces. */
fun getTrimmedText(editText: EditText): String = TextFieldUtils.getTrimmedText(editText)

// The questions form's fields the user's data fills (ProfileDataObserver).
val QuestionFormBinding.nameInput: EditText get() = questionInputName
val QuestionFormBinding.surnameInput: EditText get() = root.findViewById(R.id.surname_input)
val QuestionFormBinding.emailInput: EditText get() = questionInfoInputEmail

// The consent boxes as the questions dialog's box listener reads them (each box reads the other).
val QuestionFormBinding.yesCheckBox get() = termsCheckBox
val QuestionFormBinding.noCheckBox get() = usageCheckBox
