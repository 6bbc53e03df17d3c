package callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.filter.FilterListAdapter;
import com.example.tap2free.feature.naviagation.NavigationActivity;

import net.tap2free.R;

/**
 * A callback that serves several screens, the kind telling which: kind 1 takes the dashboard
 * toolbar's menu items (share, or where the drawer's go); kind 3 is the filter list's selection
 * listener, through which a row reaches its FilterFragment target.
 */
public final class MultiCallback implements Toolbar.OnMenuItemClickListener, FilterListAdapter.SelectionListener {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DashboardFragment dashboard = (DashboardFragment) target;
        if (item.getItemId() == R.id.action_share && dashboard.getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) dashboard.getActivity()).presenter.onShareActionClick();
        } else {
            dashboard.handleNavigationItem(item);
        }
        return true;
    }
}
