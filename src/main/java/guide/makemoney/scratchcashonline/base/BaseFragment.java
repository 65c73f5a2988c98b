package guide.makemoney.scratchcashonline.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayout(), binds the ButterKnife fields and clicks to that view, then calls afterView.
 * When the view goes, destroyView runs and the bindings are cleared.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void afterView();

    public abstract void destroyView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        afterView();
        return view;
    }

    @Override
    public void onDestroyView() {
        destroyView();
        unbinder.unbind();
        super.onDestroyView();
    }
}
