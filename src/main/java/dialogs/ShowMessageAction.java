/*
 * Kotlin Function0 that, when invoked, hands the message captured at construction to sendLead on
 * its AskUserInfoDialog and returns Unit.INSTANCE.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMessageAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoDialog owner;
    public final String message;

    public ShowMessageAction(AskUserInfoDialog owner, String message) {
        super(0);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        AskUserInfoDialog owner = this.owner;
        String sendLead = this.message;
        int ignored = AskUserInfoDialog.DEFAULT_FLAGS;
        owner.sendLead(sendLead);
        return Unit.INSTANCE;
    }
}
