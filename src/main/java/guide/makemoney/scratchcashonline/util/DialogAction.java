/*
 * Callback that DialogUtil's dialogs run with the activity when their close button is tapped.
 */
package guide.makemoney.scratchcashonline.util;

import android.content.Context;

public interface DialogAction {
    void execute(Context context);
}
