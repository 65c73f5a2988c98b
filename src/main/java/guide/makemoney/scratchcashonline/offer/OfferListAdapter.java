/*
 * ArrayAdapter over a list of App records. Each row shows the app's avatar and name, and the row's
 * button opens the app's store page. getView reuses rows through a ViewHolder kept in the view
 * tag. getItem and getCount read the same list that was passed to the constructor, so the row
 * count follows that list's current size. goToApp tries the market scheme first and falls back to
 * a web link.
 */
package guide.makemoney.scratchcashonline.offer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.model.App;
import guide.makemoney.scratchcashonline.util.ImageUtils;

import java.util.List;

public class OfferListAdapter extends ArrayAdapter<App> {

    public List<App> apps;
    Activity activity;

    public OfferListAdapter(Activity activity, List<App> apps) {
        super(activity, R.layout.offer_item, apps);
        this.apps = apps;
        this.activity = activity;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the item layout's root layout params are not
            // applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.offer_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ivAvatar = convertView.findViewById(R.id.ivAvatar);
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            viewHolder.tvDescription = convertView.findViewById(R.id.tvDescription);
            viewHolder.llContentApp = convertView.findViewById(R.id.llContentApp);
            viewHolder.btScore = convertView.findViewById(R.id.btScore);
            // The holder is stored in the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final App app = apps.get(position);
        // For a null entry the recycled row keeps its previous image, name and click listener.
        if (app != null) {
            ImageUtils.loadImage(activity, app.getAvatarUrl(), viewHolder.ivAvatar, true);
            viewHolder.tvName.setText(app.getName());
            // The listener is replaced on every bind, so a recycled button opens the app now at
            // this position, not the one the row was first built for.
            viewHolder.btScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToApp(app);
                }
            });
        }
        return convertView;
    }

    public void goToApp(App app) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getAppPackage())));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + app.getAppPackage())));
        }
    }

    /**
     * Reads the field list directly; a position out of range makes List.get throw
     * IndexOutOfBoundsException.
     */
    @Nullable
    @Override
    public App getItem(int position) {
        return apps.get(position);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    public static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvStatus, tvDescription;
        Button btScore;
        LinearLayout llScore;
        LinearLayout llContentApp;
    }
}
