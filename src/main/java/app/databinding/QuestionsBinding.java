/*
 * Abstract binding that keeps four Buttons from the seven views its constructor receives; the
 * ConstraintLayout and both TextViews are not stored, and DEFAULT_VALUE is fixed at 0 by the
 * static block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionsBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  static {
		DEFAULT_VALUE = 0;
	}
  
@NonNull
    public final  android.widget.Button btnQuestionCero;
@NonNull
    public final  android.widget.Button btnQuestionOne;
@NonNull
    public final  android.widget.Button btnQuestionThree;
@NonNull
    public final  android.widget.Button btnQuestionTwo;
  
  /**
   * Parameters run btnQuestionCero, btnQuestionOne, btnQuestionThree, btnQuestionTwo, so
   * btnQuestionThree comes before btnQuestionTwo; all four are Buttons, so a wrong order compiles
   * and fills the wrong field.
   */
  public QuestionsBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    android.widget.Button btnQuestionCero,
	android.widget.Button btnQuestionOne,
	android.widget.Button btnQuestionThree,
	android.widget.Button btnQuestionTwo,
	androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
	android.widget.TextView title,
	android.widget.TextView titleSecond
	) {
	         super(bindingComponent, root, localFieldCount);
        	  this.btnQuestionCero = btnQuestionCero;
	  this.btnQuestionOne = btnQuestionOne;
	  this.btnQuestionThree = btnQuestionThree;
	  this.btnQuestionTwo = btnQuestionTwo;
	  
	  }

	
}
