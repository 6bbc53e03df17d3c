/*
 * Groups a flat server list into countries and shows them in a RecyclerView. A country with
 * several servers gets an expandable header row that lists its servers inline, and a country with
 * one server gets a single server row. updateServers rebuilds countriesByName and countries, sorts
 * them by country name, expands every country that holds the active IP when highlighting is on,
 * and then notifies the view. getItemViewType returns 1 for several servers and 2 otherwise, and
 * onCreateViewHolder and onBindViewHolder use that value to pick the layout and holder. Server
 * clicks go to listener.onServerClick, and header clicks go to ExpandClickListener with this
 * adapter and the bound position.
 */
package com.example.tap2free.feature.serverlist;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Country;
import com.example.tap2free.data.pojo.Server;

import app.ui.ExpandClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.Glide;
import com.example.tap2free.util.SignalUtils;

import java.util.Comparator;

public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions index straight into this list; updateServers rebuilds it and sorts it by
     * name, and every entry is cast to Country when read.
     */
    public final ArrayList countries = new ArrayList();
    /**
     * Keyed by resolveCountry's result and cleared at the start of each updateServers, so it only
     * ever reflects the last list passed in.
     */
    public final HashMap countriesByName = new HashMap();
    /**
     * IP of the server connected when the adapter was built, or null; it is never refreshed
     * afterwards.
     */
    public final String activeIp;
    public final CountryAdapter.CountryServerSelectionListener listener;
    public final boolean showPing;
    public final boolean showActiveIndicator;

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        /**
         * Holds one inflated server row per server while the country is expanded, and is emptied
         * on every bind.
         */
        public final LinearLayout serverContainer;
        public final ImageView flagImage;
        public final ImageView indicatorImage;
        public final TextView nameText;
        public final TextView counterText;

        public CountryViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(net.tap2free.R.id.view);
            this.flagImage = itemView.findViewById(net.tap2free.R.id.flag);
            this.nameText = itemView.findViewById(net.tap2free.R.id.name);
            this.counterText = itemView.findViewById(net.tap2free.R.id.counter);
            this.serverContainer = itemView.findViewById(net.tap2free.R.id.serverContainer);
            this.indicatorImage = itemView.findViewById(net.tap2free.R.id.indicator);
        }
    }

    public final class SingleServerViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;

        public final ImageView flagImage;

        public final TextView nameText;

        public final ImageView statusImage;

        public final ImageView signalImage;

        public final TextView pingText;

        public SingleServerViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(net.tap2free.R.id.view);
            this.flagImage = itemView.findViewById(net.tap2free.R.id.flag);
            this.statusImage = itemView.findViewById(net.tap2free.R.id.adapter_server_list_status_image);
            this.signalImage = itemView.findViewById(net.tap2free.R.id.adapter_server_list_signal_image);
            this.nameText = itemView.findViewById(net.tap2free.R.id.name);
            this.pingText = itemView.findViewById(net.tap2free.R.id.adapter_server_list_ping_text_view);
        }
    }

    public CountryAdapter(CountryAdapter.CountryServerSelectionListener listener, boolean showPing, Server connectedServer, boolean showActiveIndicator) {
        this.listener = listener;
        this.showPing = showPing;
        this.showActiveIndicator = showActiveIndicator;
        // With no connected server activeIp stays null, which turns off the active-point icons in
        // bind and the auto-expand in updateServers.
        this.activeIp = connectedServer != null ? connectedServer.getIp() : null;
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout;
        if (viewType == 1) {
            layout = net.tap2free.R.layout.adapter_server_list_country_item;
        } else {
            layout = net.tap2free.R.layout.adapter_server_list_country_single_item;
        }

        View itemView = inflater.inflate(layout, parent, false);
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            holder = new CountryViewHolder(itemView);
        } else {
            holder = new SingleServerViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        Country country = (Country)this.countries.get(position);
        int viewType;
        // updateServers creates each country with one server already in it, so type 2 always has
        // an element at index 0 for the single-row bind.
        if (country.getServers().size() <= 1) {
            viewType = 2;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    /**
     * Derives the grouping key for a server: an explicit country wins, otherwise the text before
     * the first comma of the name is used.
     */
    public static String resolveCountry(Server server) {
        String country;
        if (server.getCountry() == null) {
            try {
                // For example, "Germany, Frankfurt" gives "Germany", and a name with no comma
                // gives the whole trimmed name.
                country = server.getName().split(",")[0].trim();
            } catch (Exception e) {
                Log.e("log", "cutServerCountry: " + e);
                // Any failure here, such as a null name, is logged and gives an empty key, so all
                // such servers fall into one group.
                country = "";
            }
        } else {
            country = server.getCountry();
        }

        return country;
    }

    /**
     * Mutates the Server in place, so the caller's objects lose the country prefix; updateServers
     * copies only the list, not the servers.
     */
    public static void stripCountryFromName(Server server) {
        if (server.getCountry() != null && server.getName().contains(server.getCountry())) {
            String name = server.getName();
            String stripped;
            if (server.getCountry() != null) {
                stripped = server.getCountry();
                // With country "Germany", the name "Germany, Frankfurt" becomes " Frankfurt" and
                // is then trimmed; a name that contains the country without a following comma is
                // only trimmed.
                stripped = name.replace(stripped + ",", "");
            } else {
                stripped = name;
            }

            server.setName(stripped.trim());
        } else {
            String cityName;
            try {
                // With no usable country, the second comma part is kept, so "Germany, Berlin"
                // becomes "Berlin"; a name with no comma throws here, and the name is left
                // unchanged.
                cityName = server.getName().split(",")[1].trim();
            } catch (Exception e) {
                Log.e("log", "cutServerCountry: " + e);
                return;
            }

            server.setName(cityName);
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Country country = (Country)this.countries.get(position);
        int viewType = viewHolder.getItemViewType();
        int pro;
        if (viewType == 1) {
            CountryAdapter.CountryViewHolder vh = (CountryViewHolder)viewHolder;
            ImageView imageView = vh.flagImage;
            String flagUrl = country.getFlagUrl();
            Glide.with(imageView.getContext()).load(flagUrl).placeholder(net.tap2free.R.drawable.ic_flag).into(imageView);
            vh.nameText.setText(country.getName());
            vh.counterText.setText(String.valueOf(country.getServers().size()));
            // ExpandClickListener receives the adapter and the position as bound now, so it is
            // rebound on every bind to keep that position current.
            vh.container.setOnClickListener(new ExpandClickListener(this, position, 1));
            ImageView img = vh.indicatorImage;
            int isUp;
            // The arrow points up while expanded and down while collapsed, matching the state read
            // from the Country.
            if (country.isExpanded()) {
                isUp = net.tap2free.R.drawable.ic_arrow_top;
            } else {
                isUp = net.tap2free.R.drawable.ic_arrow_bottom;
            }

            img.setImageResource(isUp);
            if (country.isExpanded()) {
                List servers = country.getServers();
                Context containerContext = vh.serverContainer.getContext();
                LayoutInflater inflater = LayoutInflater.from(containerContext);
                // Holders are recycled and bound again, so old rows must be removed first;
                // otherwise each rebind would append duplicate server rows.
                vh.serverContainer.removeAllViews();
                Iterator iterator = servers.iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    Server server = (Server)iterator.next();
                    View serverView = inflater.inflate(net.tap2free.R.layout.adapter_server_list_country_server_item, null, false);
                    // The lambda captures this row's server, so each inline row reports its own
                    // server on click.
                    serverView.setOnClickListener(v -> listener.onServerClick(server));
                    ImageView signalImage = serverView.findViewById(net.tap2free.R.id.adapter_server_list_signal_image);
                    SignalUtils.showSignal(signalImage, server.getSignal(), false);
                    TextView nameView = serverView.findViewById(net.tap2free.R.id.adapter_server_list_name_text_view);
                    nameView.setText(server.getName());
                    // The cast to int drops any fraction, so a ping such as 42.7 shows as "42ms".
                    String ping = String.valueOf((int)server.getPing());
                    this.bindPing(serverView.findViewById(net.tap2free.R.id.adapter_server_list_ping_text_view), ping, showPing);
                    ImageView statusImage = serverView.findViewById(net.tap2free.R.id.adapter_server_list_status_image);
                    // Only PRO gets the pro icon; every other status, including any personal one,
                    // shows the free icon here.
                    switch(server.getStatus()) {
                        case PRO:
                            pro = net.tap2free.R.drawable.ic_pro;
                            break;
                        default:
                            pro = net.tap2free.R.drawable.ic_free;
                    }
                    statusImage.setImageResource(pro);
                    // The point icon is set only when highlighting is requested and an active IP
                    // exists; otherwise the row keeps whatever image its layout supplies.
                    if (App.highlightActiveServer || this.showActiveIndicator) {
                        if (activeIp != null) {
                            ImageView pointImage = serverView.findViewById(net.tap2free.R.id.adapter_server_list_flag_image);
                            int point;
                            // Exact string match on IP; the matching row gets the active point and
                            // every other row gets the plain point.
                            if (server.getIp().equals(activeIp)) {
                                point = net.tap2free.R.drawable.ic_point_active;
                            } else {
                                point = net.tap2free.R.drawable.ic_point;
                            }

                            pointImage.setImageResource(point);
                        }
                    }

                    vh.serverContainer.addView(serverView);
                }
                return;
            }

            // A collapsed country must show no rows even if this recycled holder was bound to an
            // expanded one before.
            vh.serverContainer.removeAllViews();
            ArrayList visibleServers = new ArrayList(country.getServers());
            if ((App.highlightActiveServer || this.showActiveIndicator) && this.activeIp != null) {
                Iterator iterator = visibleServers.iterator();

                while(iterator.hasNext()) {
                    if (!((Server)iterator.next()).getIp().equals(this.activeIp)) {
                        iterator.remove();
                    }
                }
            }
        } else {
            CountryAdapter.SingleServerViewHolder vh = (CountryAdapter.SingleServerViewHolder)viewHolder;
            // Country servers are never empty after updateServers, so index 0 is present; this row
            // shows that server's own flag rather than the country's.
            Server server = (Server)country.getServers().get(0);
            vh.nameText.setText(server.getName());
            String ping = String.valueOf((int)server.getPing());
            this.bindPing(vh.pingText, ping, showPing);
            View containerView = vh.container;
            SignalUtils.showSignal(vh.signalImage, server.getSignal(), false);
            switch(server.getStatus()) {
                case PRO:
                    pro = net.tap2free.R.drawable.ic_pro;
                    break;
                default:
                    pro = net.tap2free.R.drawable.ic_free;
            }

            ImageView statusImage = vh.statusImage;
            statusImage.setImageResource(pro);
            String flagUrl = server.getFlagUrl();
            ImageView flagImage = vh.flagImage;
            Glide.with(flagImage.getContext()).load(flagUrl).placeholder(net.tap2free.R.drawable.ic_flag).into(flagImage);
            // Clicking the whole row selects the single server directly, with no expand step.
            containerView.setOnClickListener(v -> listener.onServerClick(server));
            statusImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the list so iteration does not depend on the caller's list; the Server objects
     * themselves are shared and get renamed.
     */
    public final void updateServers(List<Server> servers) {
        ArrayList<Server> localServers = new ArrayList<>(servers);
        this.countriesByName.clear();

        for (Server server : localServers) {
            // The lookup key comes from the name before any stripping, so the first server decides
            // which country a name prefix maps to.
            Country country = (Country) countriesByName.get(resolveCountry(server));
            if (country != null) {
                country.getServers().add(server);
                // Only joining servers are stripped here; a country's first server keeps its full
                // name until a second one arrives.
                stripCountryFromName(server);
                // When the second server joins, the first still has its comma, so it is stripped
                // too; with "Germany, Berlin" then "Germany, Frankfurt" both rows end up as
                // "Berlin" and "Frankfurt". The first server is removed and put back at index 0,
                // so it keeps its place.
                if (country.getServers().get(0).getName().contains(",")) {
                    Server firstServer = country.getServers().get(0);
                    stripCountryFromName(firstServer);
                    country.getServers().remove(0);
                    country.getServers().add(0, firstServer);
                }
                // HashMap.replace exists only from API 24, so older devices fall back to put.
                if (Build.VERSION.SDK_INT >= 24) {
                    this.countriesByName.replace(resolveCountry(server), country);
                } else {
                    this.countriesByName.put(resolveCountry(server), country);
                }
            } else {
                // The country takes its flag URL from its first server and uses the resolved key
                // as its display name.
                country = new Country(server.getFlagUrl(), resolveCountry(server), new ArrayList<>());
                country.getServers().add(server);
                countriesByName.put(resolveCountry(server), country);
            }
        }

        this.countries.clear();
        // HashMap iteration order is unspecified, so the list is sorted by name right after it is
        // filled.
        Iterator keys = this.countriesByName.keySet().iterator();
        while (keys.hasNext()) {
            Object key = keys.next();
            countries.add((Country) countriesByName.get(key));
        }

        Collections.sort(countries, Comparator.comparing(country -> ((Country) country).getName()));
        if (App.highlightActiveServer || this.showActiveIndicator) {
            Iterator countryIterator = this.countries.iterator();
            while (countryIterator.hasNext()) {
                Country country = (Country) countryIterator.next();
                Iterator serverIterator = country.getServers().iterator();
                while (serverIterator.hasNext()) {
                    Server server = (Server) serverIterator.next();
                    // The activeIp is compared through equals, so with a null activeIp no country
                    // is expanded here.
                    if (server.getIp().equals(this.activeIp)) {
                        country.setExpanded(true);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Hidden pings use GONE so the view takes no space, but the text is still set so it is ready
     * if shown.
     */
    public final void bindPing(TextView textView, String ping, boolean showPing) {
        textView.setVisibility(showPing ? View.VISIBLE : View.GONE);
        textView.setText(ping + "ms");
    }

    /**
     * Implemented by the screen to receive the server picked in either row type.
     */
    public interface CountryServerSelectionListener {
        void onServerClick(Server server);
    }
}
