/*
 * Fills the six view fields of a ServerListViewHolder from its item view by resource id and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding", which is why the name contains the $. Each lookup
 * fails fast: a missing id or a view of the wrong type throws at bind time rather than leaving a
 * null field.
 */
package com.example.tap2free.feature.serverlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ServerListAdapter$ServerListViewHolder_ViewBinding implements Unbinder {
    public ServerListAdapter.ServerListViewHolder target;

    public ServerListAdapter$ServerListViewHolder_ViewBinding(ServerListAdapter.ServerListViewHolder holder, View view) {
        this.target = holder;
        // findRequiredView throws if the id is absent and castView throws if the type differs; the
        // description string names the field in that error.
        holder.ivFlag = (ImageView)Utils.castView(Utils.findRequiredView(view, net.tap2free.R.id.adapter_server_list_flag_image, "field 'ivFlag'"), net.tap2free.R.id.adapter_server_list_flag_image, "field 'ivFlag'", ImageView.class);
        holder.ivStatus = (ImageView)Utils.castView(Utils.findRequiredView(view, net.tap2free.R.id.adapter_server_list_status_image, "field 'ivStatus'"), net.tap2free.R.id.adapter_server_list_status_image, "field 'ivStatus'", ImageView.class);
        holder.ivSignal = (ImageView)Utils.castView(Utils.findRequiredView(view, net.tap2free.R.id.adapter_server_list_signal_image, "field 'ivSignal'"), net.tap2free.R.id.adapter_server_list_signal_image, "field 'ivSignal'", ImageView.class);
        holder.tvName = (TextView)Utils.castView(Utils.findRequiredView(view, net.tap2free.R.id.adapter_server_list_name_text_view, "field 'tvName'"), net.tap2free.R.id.adapter_server_list_name_text_view, "field 'tvName'", TextView.class);
        holder.tvPing = (TextView)Utils.castView(Utils.findRequiredView(view, net.tap2free.R.id.adapter_server_list_ping_text_view, "field 'tvPing'"), net.tap2free.R.id.adapter_server_list_ping_text_view, "field 'tvPing'", TextView.class);
        // The container id differs from the other rows' ids, so the layout must provide a
        // LinearLayout with it.
        holder.llContainer = (LinearLayout)Utils.castView(Utils.findRequiredView(view, net.tap2free.R.id.container, "field 'llContainer'"), net.tap2free.R.id.container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        ServerListAdapter.ServerListViewHolder holder = this.target;
        // A second unbind throws, because target is already null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind call is detected by the null check
            // above.
            this.target = null;
            holder.ivFlag = null;
            holder.ivStatus = null;
            holder.ivSignal = null;
            holder.tvName = null;
            holder.tvPing = null;
            holder.llContainer = null;
        }
    }
}
