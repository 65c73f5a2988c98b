/*
 * Holds the scratch game's state for an activity: a map from card key "1" to "4" to whether that
 * card is settled. initData loads the map through AppUtil, isGameNotFinished judges it and
 * resetGame empties it.
 */
package guide.makemoney.scratchcashonline.playgame;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import guide.makemoney.scratchcashonline.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class ScratchCardViewModel extends AndroidViewModel {
    /**
     * Public and replaced whole by initData and resetGame, so callers must read the field each
     * time rather than keep a reference to the map.
     */
    public Map<String, Boolean> game = new HashMap<>();
    public MutableLiveData<Long> balance = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public ScratchCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void initData(Activity activity) {
        game = AppUtil.getInstance().getOpenScratchGame(activity);
    }

    /**
     * Returns false only when the map has at least four entries and none of them is false; for
     * example, three true entries still count as unfinished. Null values are skipped, not treated
     * as unscratched.
     */
    public boolean isGameNotFinished() {
        if (game.size() == 0) {
            return true;
        }
        if (game.size() < 4) {
            return true;
        }

        for (String key : game.keySet()) {
            Boolean aBoolean = game.get(key);
            if (aBoolean != null && !aBoolean) {
                return true;
            }
        }
        return false;
    }

    public void resetGame() {
        game = new HashMap<>();
    }
}
