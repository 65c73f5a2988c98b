/*
 * Builds a fixed list of five payout entries once, in the constructor, and keeps it for the
 * ViewModel's lifetime. PayoutFragment hands this same list to its adapter. The entries differ in
 * drawable, title and last argument, which runs from 0 to 4, while all share the values 7000 and
 * 5.
 */
package guide.makemoney.scratchcashonline.payout;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.model.PayoutDTO;

import java.util.ArrayList;
import java.util.List;

public class PayoutViewModel extends AndroidViewModel {
    public List<PayoutDTO> payoutDTOS = new ArrayList<>();

    public PayoutViewModel(@NonNull Application application) {
        super(application);
        // Insertion order here is the row order on the payouts screen.
        payoutDTOS.add(new PayoutDTO(R.drawable.paypal, "$10 Paypal Cash Reward", 7000, 5, 0));
        payoutDTOS.add(new PayoutDTO(R.drawable.bank, "$10 Bank Transfer", 7000, 5, 1));
        payoutDTOS.add(new PayoutDTO(R.drawable.steam, "$10 Steam Gift Card", 7000, 5, 2));
        payoutDTOS.add(new PayoutDTO(R.drawable.amazon, "$10 Amazin Gift Card", 7000, 5, 3));
        payoutDTOS.add(new PayoutDTO(R.drawable.google_play, "$10 Google Play Gift Card", 7000, 5, 4));
    }
}
