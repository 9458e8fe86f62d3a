/*
 * Holds the three action buttons of a contact bar whose root is a LinearLayout: two scheduler
 * buttons and a broker button. The static bind finds each by id under the given root and passes
 * them to the private constructor. getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;

public final class PostingDetailAutoContactBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSchedulerWhat;
    @NonNull
    public final Button btnSchedulerCall;
    @NonNull
    public final Button btnBroker;

    private PostingDetailAutoContactBinding(@NonNull LinearLayout rootView, @NonNull Button btnSchedulerWhat, @NonNull Button btnSchedulerCall, @NonNull Button btnBroker) {
        this.rootView = rootView;
        this.btnSchedulerWhat = btnSchedulerWhat;
        this.btnSchedulerCall = btnSchedulerCall;
        this.btnBroker = btnBroker;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The cast requires a LinearLayout root and throws ClassCastException otherwise. All three
     * lookups search the whole subtree, and a missing id leaves its field null.
     */
    @NonNull
    public static PostingDetailAutoContactBinding bind(@NonNull View rootView) {
        Button btnSchedulerWhat = rootView.findViewById(R.id.btn_scheduler_what);
        Button btnSchedulerCall = rootView.findViewById(R.id.btn_scheduler_call);
        Button btnBroker = rootView.findViewById(R.id.btn_broker);
        return new PostingDetailAutoContactBinding((LinearLayout) rootView, btnSchedulerWhat, btnSchedulerCall, btnBroker);
    }
}
