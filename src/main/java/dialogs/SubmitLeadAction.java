/*
 * Zero-argument Kotlin callback that runs trackAndLoadLeads on its AskUserInfoFragment, using the
 * ic.ItemAdapter and message captured at construction, and then returns Unit.INSTANCE.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitLeadAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoFragment owner;
    public final ic.ItemAdapter callback;
    public final String message;

    public SubmitLeadAction(AskUserInfoFragment owner, ic.ItemAdapter callback, String message) {
        super(0);
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        int ignored = AskUserInfoFragment.TOAST_SHORT;
        this.owner.trackAndLoadLeads(this.callback, this.message);
        return Unit.INSTANCE;
    }
}
