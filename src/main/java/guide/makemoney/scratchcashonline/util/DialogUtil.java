/*
 * Builds custom-layout AlertDialogs and opens store pages. Each dialog method inflates a layout,
 * sets it on a builder and shows it, keeping the returned dialog. It then finds views on the
 * inflated view, fills text and wires a button that dismisses the dialog. showDialogOk and
 * showDialogBonusTicket first run a DialogAction on that button, and the payout-fail dialog's
 * button sends the user to this app's store page through goToApp.
 */
package guide.makemoney.scratchcashonline.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import guide.makemoney.scratchcashonline.R;

public class DialogUtil {

    /**
     * Holds the action passed most recently to showDialogOk or showDialogBonusTicket. The click
     * handlers use the captured parameter, not this field.
     */
    DialogAction dialogAction;

    public static DialogUtil instance;

    public static DialogUtil getInstance() {
        if (instance == null) {
            return new DialogUtil();
        }
        return instance;
    }

    /**
     * messageId is a string resource id shown as the description. The tvRate button opens this
     * app's store page, then closes the dialog.
     */
    public static void showDialogPayoutFail(Activity activity, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent, so layout params on the XML root are not applied, and the
        // dialog sizes the view itself.
        View view = inflater.inflate(R.layout.payout_fail, null);
        TextView tvDescription = view.findViewById(R.id.tvDes);

        TextView tvRate = view.findViewById(R.id.tvRate);

        String des = activity.getString(messageId);

        tvDescription.setText(des);
        builder.setView(view);
        // show() returns the dialog, which is kept so the button's listener can dismiss it.
        final AlertDialog alertDialogOK = builder.show();


        tvRate.setOnClickListener(v -> {
            goToApp(activity.getPackageName(), activity);
            alertDialogOK.dismiss();
        });

    }



    /**
     * Only tvOk dismisses, and no action callback runs. The title and description are set exactly
     * as passed.
     */
    public static void showDialogFail(Activity activity, String title, String des, String more) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_fail, null);

        builder.setView(view);
        final AlertDialog alertDialogOK = builder.show();
        // Views are looked up on the inflated view, not the dialog window, so finding them after
        // show() still works.
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        TextView tvMore = view.findViewById(R.id.tvMore);


        TextView tvOk = view.findViewById(R.id.tvOk);

        // tvMore is hidden when more is null or empty, so the layout has no empty gap.
        tvMore.setVisibility(TextUtils.isEmpty(more) ? View.GONE : View.VISIBLE);
        tvMore.setText(more);

        tvTitle.setText(title);


        tvDescription.setText(des);

        tvOk.setOnClickListener(v -> {

            alertDialogOK.dismiss();
        });

    }

    /**
     * When messageId is 0, R.string.earn_coin is used. Any other id is formatted with amount as its
     * only argument, so that string needs one matching placeholder. The action runs before the
     * dialog is dismissed.
     */
    public void showDialogOk(Activity activity, long amount, int messageId, DialogAction dialogAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.earn_money_dialog, null);

        builder.setView(view);
        final AlertDialog alertDialogOK = builder.show();

        this.dialogAction = dialogAction;
        TextView tvDescription = view.findViewById(R.id.tvEarnCoin);


        TextView tvOk = view.findViewById(R.id.tvClose);

        // The action runs with the activity before dismissal, so it can still use the dialog's
        // host.
        tvOk.setOnClickListener(v -> {

            if (dialogAction != null) {
                dialogAction.execute(activity);
            }
            alertDialogOK.dismiss();
        });

        String des;
        if(messageId ==0) {
            des=activity.getString(R.string.earn_coin, amount);
        } else {
             des=activity.getString(messageId, amount);
        }
        tvDescription.setText(des);

    }

    /**
     * Same flow as showDialogOk, but the layout has no text to fill and only tvClose runs the
     * action and dismisses.
     */
    public void showDialogBonusTicket(Activity activity, DialogAction dialogAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.earn_ticket_dialog, null);

        builder.setView(view);
        final AlertDialog alertDialogOK = builder.show();

        this.dialogAction = dialogAction;


        TextView tvOk = view.findViewById(R.id.tvClose);

        tvOk.setOnClickListener(v -> {

            if (dialogAction != null) {
                dialogAction.execute(activity);
            }
            alertDialogOK.dismiss();
        });

    }

    /**
     * Tries the store app's market scheme first. If no activity handles it, startActivity throws
     * ActivityNotFoundException, which is caught here, and the web store page opens instead.
     */
    public static void goToApp(String appPackage, Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackage));
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + appPackage));
            activity.startActivity(intent);
        }
    }

    /**
     * Same as the other goToApp, using this activity's own package name.
     */
    public static void goToApp(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
