/*
 * Puts a fragment into a container view: replace first removes the fragments already in
 * containerViewId, while add stacks on top of them. No back-stack entry is added, so Back does not
 * undo it.
 */
package guide.makemoney.scratchcashonline.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class NavigationUtil {
    public static void startFragment(Fragment fragment, int containerViewId, FragmentActivity activity, boolean replace) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (replace) {
            fragmentTransaction.replace(containerViewId, fragment);

        } else {
            fragmentTransaction.add(containerViewId, fragment);

        }
        // commit runs asynchronously and throws if the activity has already saved its state.
        fragmentTransaction.commit();

    }
}
