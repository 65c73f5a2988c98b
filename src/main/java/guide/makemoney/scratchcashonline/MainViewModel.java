/*
 * Holds the LiveData shared between MainActivity and whatever posts to it: balance and ticket
 * carry deltas that MainActivity's observers add to the stored amounts, and title carries a
 * string.
 */
package guide.makemoney.scratchcashonline;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

public class MainViewModel extends AndroidViewModel {

    public MutableLiveData<Long> balance = new MutableLiveData<>();
    public MutableLiveData<Long> ticket = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

}
