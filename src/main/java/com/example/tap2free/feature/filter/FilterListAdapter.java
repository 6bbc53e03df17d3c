/*
 * Supplies the rows of the app list: one row per displayedApps entry, showing the app's label and
 * icon, with the checkbox ticked when its package is in the shared FilteredApps set. Binding a row
 * also installs fresh checkbox and row click listeners that hold that row and its app; these edit
 * the set and report through selectionListener. allApps keeps the full list, apart from
 * displayedApps, for saving.
 */
package com.example.tap2free.feature.filter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tap2free.data.pojo.FilteredApps;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.HashSet;

import net.tap2free.R;

public final class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final FilteredApps filter;
    public final ArrayList displayedApps = new ArrayList();
    public final ArrayList allApps = new ArrayList();
    /**
     * Set by the fragment; the click listeners null-check it and cast it to MultiCallback, so it
     * must be a MultiCallback whose target is a FilterFragment.
     */
    public SelectionListener selectionListener;

    /**
     * An empty marker type; nothing is called through it in this adapter.
     */
    public interface SelectionListener {}

    public class FilterListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_selected)
        MaterialCheckBox cbSelected;
        @BindView(R.id.app_icon)
        ImageView ivIcon;
        @BindView(R.id.app_name)
        TextView tvName;

        public FilterListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_list_item, parent, false);
        return new FilterListViewHolder(itemView);
    }

    public FilterListAdapter(FragmentActivity activity, FilteredApps filteredApps) {
        filter = filteredApps;
        // A stored filter without a set gets an empty HashSet, so the later add, remove, contains
        // and size calls need no null check.
        if (filteredApps.getApps() == null) {
            filteredApps.setApps(new HashSet<>());
        }
        context = activity;
    }

    @Override
    public final int getItemCount() {
        // Rows come from displayedApps, not allApps, so only the apps in that list are shown.
        return this.displayedApps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterListViewHolder holder = (FilterListViewHolder) viewHolder;
        ApplicationInfo applicationInfo = (ApplicationInfo) displayedApps.get(position);
        if (!(applicationInfo == null || context == null || context.getPackageManager() == null)) {
            String label = String.valueOf(applicationInfo.loadLabel(context.getPackageManager()));
            // An app whose label loads as empty is listed by its package name instead.
            if (label.isEmpty()) {
                label = applicationInfo.packageName;
            }
            holder.tvName.setText(label);
            holder.ivIcon.setImageDrawable(applicationInfo.loadIcon(context.getPackageManager()));
            holder.cbSelected.setTag(applicationInfo.packageName);
            holder.cbSelected.setChecked(false);
            // setChecked does not trigger the OnClickListeners set below, so binding only mirrors
            // the set and never edits it.
            holder.cbSelected.setChecked(this.filter.getApps().contains(applicationInfo.packageName));
            // New listeners are created on each bind because holders are recycled, and each must
            // capture the app this row now shows.
            holder.cbSelected.setOnClickListener(new AppCheckBoxClickListener(this, holder, applicationInfo));
            holder.itemView.setOnClickListener(new AppRowClickListener(this, holder, applicationInfo));
        }
    }
}
