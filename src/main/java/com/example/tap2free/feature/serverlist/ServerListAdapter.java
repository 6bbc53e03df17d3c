/*
 * Shows every server as its own row, for use when grouping by country is off. updateServers copies
 * the given servers into items, sorts them by ascending ping only when both ping display and ping
 * sorting are on, and then notifies the view. onBindViewHolder fills the flag, name, ping, signal
 * and status icon and forwards row clicks to the listener. The holder's views are filled by
 * ButterKnife through the matching _ViewBinding class.
 */
package com.example.tap2free.feature.serverlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.tap2free.data.pojo.Server;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.tap2free.util.SignalUtils;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;



public final class ServerListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose order is the display order; entries are cast to Server when bound.
     */
    public final ArrayList items = new ArrayList();
    public final ServerListAdapter.ServerSelectionListener listener;
    public final boolean showPing;
    /**
     * Fixed at construction, so a preference change needs a new adapter to take effect.
     */
    public final boolean sortByPing;

    public ServerListAdapter(ServerListAdapter.ServerSelectionListener listener, boolean showPing, boolean sortByPing, Server connectedServer) {
        this.listener = listener;
        this.showPing = showPing;
        this.sortByPing = sortByPing;
        if (connectedServer != null) {
            connectedServer.getIp();
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(net.tap2free.R.layout.adapter_server_list_item, parent, false);
        return new ServerListAdapter.ServerListViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServerListAdapter.ServerListViewHolder holder = (ServerListAdapter.ServerListViewHolder)viewHolder;
        Server server = (Server)this.items.get(position);
        ImageView flagImage = holder.ivFlag;
        String flagUrl = server.getFlagUrl();
        Glide.with(flagImage.getContext()).load(flagUrl).placeholder(net.tap2free.R.drawable.ic_flag).into(flagImage);
        holder.tvName.setText(server.getName());
        TextView pingText = holder.tvPing;
        // The cast to int drops any fraction, so a ping of 42.7 is shown as "42ms".
        String ping = String.valueOf((int)server.getPing());
        pingText.setVisibility(this.showPing ? View.VISIBLE : View.GONE);
        pingText.setText(ping + "ms");
        View itemView = holder.itemView;
        SignalUtils.showSignal(holder.ivSignal, server.getSignal(), false);
        ImageView statusImage = holder.ivStatus;
        int status = 0;
        // PERSONAL, PRO and everything else map to three icons; unlike the country adapter,
        // personal servers get their own blue icon here.
        switch (server.getStatus()) {
            case PERSONAL:
                status = net.tap2free.R.drawable.ic_personal_blue;
                break;
            case PRO:
                status = net.tap2free.R.drawable.ic_pro;
                break;
            default:
                status = net.tap2free.R.drawable.ic_free;
                break;
        }
        statusImage.setImageResource(status);
        // The lambda captures this position's server, so a recycled row reports the server it was
        // last bound to.
        itemView.setOnClickListener(v -> listener.onServerClick(server));
        holder.ivStatus.setVisibility(View.VISIBLE);
    }

    public final void updateServers(List<Server> servers) {
        this.items.clear();
        this.items.addAll(servers);
        // Sorting also needs showPing, so with pings hidden the list keeps the order it was given
        // in.
        if(showPing && sortByPing) {
            if(!this.items.isEmpty()) {
                // Ascending ping, so pings 120, 35 and 80 become 35, 80 and 120; Collections.sort
                // is stable, so equal pings keep their input order.
                Collections.sort(items, Comparator.comparingDouble(server -> ((Server) server).getPing()));
            }
        }
        this.notifyDataSetChanged();
    }

    public interface ServerSelectionListener {
        void onServerClick(Server server);
    }

    /**
     * The fields are package-private so the binding class in this package can set and clear them.
     */
    public class ServerListViewHolder extends RecyclerView.ViewHolder {

        @BindView(net.tap2free.R.id.adapter_server_list_flag_image)
        ImageView ivFlag;

        @BindView(net.tap2free.R.id.container)
        LinearLayout llContainer;

        @BindView(net.tap2free.R.id.adapter_server_list_name_text_view)
        TextView tvName;

        @BindView(net.tap2free.R.id.adapter_server_list_ping_text_view)
        TextView tvPing;

        @BindView(net.tap2free.R.id.adapter_server_list_status_image)
        ImageView ivStatus;

        @BindView(net.tap2free.R.id.adapter_server_list_signal_image)
        ImageView ivSignal;

        public ServerListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
