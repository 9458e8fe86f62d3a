/*
 * Zero-argument Kotlin callback. When invoked, it asks its AskUserInfoFragment to run
 * trackAndLoadLeads with the stored ic.ItemAdapter and message, then returns Unit. All three
 * values are fixed at construction.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetrySubmitAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoFragment owner;
    public final ic.ItemAdapter callback;
    public final String message;

    public RetrySubmitAction(AskUserInfoFragment owner, ic.ItemAdapter callback, String message) {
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
