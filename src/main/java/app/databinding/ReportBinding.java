/*
 * Abstract data-binding base for a report form: a category container, a select-report prompt, a
 * text field for the observation, a counter view for it and a send button. A subclass supplies the
 * views and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout category;

    @NonNull
    public final TextView selectReport;

    @NonNull
    public final EditText etxtReport;

    @NonNull
    public final TextView observationCount;

    @NonNull
    public final Button reportPosting;

    /**
     * selectReport and observationCount are both TextView, so passing them swapped would still
     * compile.
     */
    protected ReportBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout category,
            TextView selectReport,
            EditText etxtReport,
            TextView observationCount,
            Button reportPosting) {
        super(bindingComponent, root, localFieldCount);
        this.category = category;
        this.selectReport = selectReport;
        this.etxtReport = etxtReport;
        this.observationCount = observationCount;
        this.reportPosting = reportPosting;
    }
}
