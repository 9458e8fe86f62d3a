/*
 * Builds QuestionFormBinding for a question form. The form has email, name and phone inputs with
 * their error labels, two checkboxes with their texts, a send button and progress views. Twenty
 * view ids map to slots 1 to 20, mapBindings fills a 21-element array with the root
 * ConstraintLayout at slot 0, and the constructor casts each slot and passes it on in the parent's
 * order. No expressions are bound: invalidateAll marks a pending pass with flag 1, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class QuestionFormBindingImpl extends QuestionFormBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.close_cross, 1);
    viewIdMap.put(R.id.title_real_state, 2);
    viewIdMap.put(R.id.lyt_etxt_question_email, 3);
    viewIdMap.put(R.id.questionInfoInputEmail, 4);
    viewIdMap.put(R.id.emailInputError, 5);
    viewIdMap.put(R.id.lyt_etxt_question_name, 6);
    viewIdMap.put(R.id.questionInputName, 7);
    viewIdMap.put(R.id.nameInputError, 8);
    viewIdMap.put(R.id.lyt_etxt_question_phone, 9);
    viewIdMap.put(R.id.questionInputPhone, 10);
    viewIdMap.put(R.id.phoneInputError, 11);
    viewIdMap.put(R.id.inputErrorMsj, 12);
    viewIdMap.put(R.id.checkBoxTyC, 13);
    viewIdMap.put(R.id.TyCTextView, 14);
    viewIdMap.put(R.id.checkBoxInfo, 15);
    viewIdMap.put(R.id.infoTextView, 16);
    viewIdMap.put(R.id.progressbar, 17);
    viewIdMap.put(R.id.Btn_Send, 18);
    viewIdMap.put(R.id.customProgressBar, 19);
    viewIdMap.put(R.id.txt_question_terms_and_conditions_of_use, 20);
  }

  public QuestionFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length is 21, one more than the highest slot number, 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
  }
  private QuestionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order. Slot 18 (Btn_Send) goes first as a
    // Button, and the three EditText slots 4, 7 and 10 come after the ProgressBar at slot 17. A
    // view of another type at any slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ProgressBar) bindings[17]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[20]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets later lookups on the view return it.
    root.setTag(R.id.dataBinding, this);
    // Field initializers have run by now and set every flag bit. invalidateAll() narrows that to flag 1.
    invalidateAll();
  }

  /**
   * Setting the flags to zero clears flag 1 and any other set bits alike, so hasPendingBindings
   * returns false after a pass.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
        return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 1 is mapped in this class and bit 0 has no meaning here. hasPendingBindings() still reports any
        // set bit as pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 1 (0x2L): null
    */
}
