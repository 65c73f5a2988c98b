/*
 * Backs the home carousel: each Item becomes a card with an image and an action button, and the
 * button's TypeAction picks which CustomActionEvent method runs, so MainActivity handles every
 * action. Cards are laid out from select_game_item and hold their views in ViewHolder.
 */
package guide.makemoney.scratchcashonline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import guide.makemoney.scratchcashonline.games.view.luckyview.model.Item;
import guide.makemoney.scratchcashonline.payout.CustomActionEvent;

import java.util.List;

/**
 * The list and callback are used as given, so changes to the list need a notify call to show up.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> implements View.OnClickListener {

    private List<Item> data;
    Context context;
    CustomActionEvent customActionEvent;

    public MainAdapter(List<Item> data, Context context, CustomActionEvent customActionEvent) {
        this.data = data;
        this.context = context;
        this.customActionEvent = customActionEvent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_game_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Item item = data.get(i);
        // The drawable is resolved from the item's resource id and handed to Glide to load into
        // the card image.
        Glide.with(viewHolder.itemView.getContext())
                .load(context.getResources().getDrawable(item.getImageId()))
                .into(viewHolder.image);
        // Restores full opacity because a recycled view may still carry the half alpha set by
        // MainActivity.onViewBlur.
        viewHolder.itemView.setAlpha(1);
        viewHolder.btAction.setText(item.getActionName());
        // A new listener is set on every bind so a recycled button always acts for its current
        // item; action types without a case do nothing.
        viewHolder.btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getTypeAction()) {
                    case DICE_GAME:
                        customActionEvent.playDice();
                        break;
                    case SPIN_GAME:
                        customActionEvent.playSpin();
                        break;
                    case SCRATCH_GAME:
                        customActionEvent.playScratch();
                        break;
                    case WATCH_VIDEO:
                        customActionEvent.watchVideo();
                        break;
                    case TICKET_BONUS:
                        customActionEvent.ticketBonus();
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Caches the card's image and button so binding skips repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private Button btAction;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
            btAction = view.findViewById(R.id.btAction);
        }
    }
}
