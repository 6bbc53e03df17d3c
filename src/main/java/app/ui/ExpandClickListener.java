package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.data.pojo.Country;
import com.example.tap2free.data.pojo.FaqQuestion;
import com.example.tap2free.data.pojo.Server;

import java.util.ArrayList;
import java.util.List;

import com.example.tap2free.feature.serverlist.CountryAdapter;
import com.example.tap2free.feature.serverlist.ServerListAdapter;

public final class ExpandClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * Note the order of the arguments: the position comes before the mode.
     */
    public ExpandClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FaqAdapter faqAdapter = (FaqAdapter) this.adapter;
                ((FaqQuestion) faqAdapter.questions.get(position)).setExpanded(!((FaqQuestion) faqAdapter.questions.get(position)).isExpanded());
                faqAdapter.notifyItemChanged(position);
                break;
            case 1:
                CountryAdapter countryAdapter = (CountryAdapter) this.adapter;
                ((Country) countryAdapter.countries.get(position)).setExpanded(!((Country) countryAdapter.countries.get(position)).isExpanded());
                // Flips the country's state, then refreshes the whole adapter.
                countryAdapter.notifyDataSetChanged();
                break;
            default:
                ServerListAdapter serverAdapter = (ServerListAdapter) this.adapter;
                ArrayList items = serverAdapter.items;
                Object item = items.get(position);
                if (item instanceof Country) {
                    Country country = (Country) item;
                    // Collapse removes the country's servers below it; expand inserts them.
                    if (country.isExpanded()) {
                        // Each removal shifts the next row up, so removing at index first, size times,
                        // deletes the rows below. For a country at 3 with 2 servers, index 4 is
                        // removed twice, which clears rows 4 and 5. This relies on getServers()
                        // keeping the size it had when the country was expanded.
                        int first = position + 1;
                        int size = country.getServers().size();
                        for (int i = 0; i < size; i++) {
                            items.remove(first);
                        }
                        serverAdapter.notifyItemRangeRemoved(first, size);
                        country.setExpanded(false);
                    } else {
                        int first = position + 1;
                        List<Server> servers = country.getServers();
                        items.addAll(first, servers);
                        serverAdapter.notifyItemRangeInserted(first, servers.size());
                        country.setExpanded(true);
                    }
                    break;
                }
                // Clicks on rows that are not countries do nothing.
                break;
        }
    }
}
