/*
 * Zero-argument Kotlin callback that does nothing and returns Unit. Because it holds no state, the
 * shared INSTANCE can serve every caller.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public static final ClearAction INSTANCE = new ClearAction();

    public ClearAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
