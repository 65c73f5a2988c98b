/*
 * RecyclerView adapter that shows one row per PayoutDTO and handles redemption when a row is
 * tapped. Each tap first calls StartAppUtil.showCustomInter, then compares the balance from
 * AppUtil with the row's coin cost. Too little shows a failure dialog whose message depends on the
 * payout type. Enough shows a success dialog and posts a negative balance change equal to the
 * cost. The count is read live from the list field.
 */
package guide.makemoney.scratchcashonline.payout;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.model.PayoutDTO;
import guide.makemoney.scratchcashonline.util.AppUtil;
import guide.makemoney.scratchcashonline.util.DialogUtil;
import guide.makemoney.scratchcashonline.util.StartAppUtil;

import java.util.List;

public class PayoutAdapter extends RecyclerView.Adapter<PayoutAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    public List<PayoutDTO> payoutDTOS;
    public FragmentActivity activity;

    public PayoutAdapter(FragmentActivity activity, List<PayoutDTO> payoutDTOS) {
        this.mInflater = LayoutInflater.from(activity);
        this.payoutDTOS = payoutDTOS;
        this.activity = activity;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.payout_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayoutDTO dto = payoutDTOS.get(position);
        holder.ivIcon.setBackgroundResource(dto.getResourceId());
        holder.tvTitle.setText(dto.getTitle());
        // Concatenation turns the number into text; a bare int passed to setText would be looked
        // up as a string resource id.
        holder.tvPoint.setText(dto.getCoin() + "");
        // dto is captured on each bind, so a recycled row's listener acts on the payout now at its
        // position.
        holder.rlOffer.setOnClickListener(view -> {
            StartAppUtil.showCustomInter(activity);
            // Example with cost 7000: a balance of 6999 leads to a failure dialog, while 7000 or
            // more leads to success.
            if (AppUtil.getAmount(activity) < dto.getCoin()) {
                // Types 0 and 1 get the card failure message; every other type gets the gift card
                // one.
                if (dto.getType() == 0 || dto.getType() == 1) {
                    DialogUtil.showDialogPayoutFail(activity, R.string.withdraw_fail_card);
                } else {
                    DialogUtil.showDialogPayoutFail(activity, R.string.withdraw_fail_gift_card);
                }
            } else {
                DialogUtil.getInstance().showDialogOk(activity, dto.getDollar(), R.string.payout_ok, null);
                // Multiplying by -1L widens the cost to long before negating it, so 7000 is posted
                // as -7000L. The success dialog is shown before the deduction is posted.
                AppUtil.postBalance(dto.getCoin() * -1L, activity);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return payoutDTOS.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvPoint;
        RelativeLayout rlOffer;

        private ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPoint = itemView.findViewById(R.id.tvPoint);
            rlOffer = itemView.findViewById(R.id.rlOffer);
        }
    }
}
