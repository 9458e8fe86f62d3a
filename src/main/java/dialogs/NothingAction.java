/*
 * Zero-argument Kotlin callback with no effect: invoke just returns Unit, so the single INSTANCE
 * can be reused freely.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NothingAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public static final NothingAction INSTANCE = new NothingAction();

    public NothingAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
