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
    public final int switchingField;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * Note the order of the arguments: the position comes before the mode.
     */
    public ExpandClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.switchingField = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                FaqAdapter faqAdapter = (FaqAdapter) this.adapter;
                ArrayList arrayList = faqAdapter.questions;
                int i = this.position;
                ((FaqQuestion) arrayList.get(i)).setExpanded(!((FaqQuestion) faqAdapter.questions.get(i)).isExpanded());
                faqAdapter.notifyItemChanged(i);
                break;
            case 1:
                CountryAdapter countryAdapter = (CountryAdapter) this.adapter;
                ArrayList arrayList2 = countryAdapter.countries;
                int i2 = this.position;
                ((Country) arrayList2.get(i2)).setExpanded(!((Country) countryAdapter.countries.get(i2)).isExpanded());
                // Flips the country's state, then refreshes the whole adapter.
                countryAdapter.notifyDataSetChanged();
                break;
            default:
                ServerListAdapter serverAdapter = (ServerListAdapter) this.adapter;
                ArrayList arrayList3 = serverAdapter.items;
                int i3 = this.position;
                Object obj = arrayList3.get(i3);
                if (obj instanceof Country) {
                    Country country = (Country) obj;
                    // Collapse removes the country's servers below it; expand inserts them.
                    if (country.isExpanded()) {
                        // Each removal shifts the next row up, so removing at i4 size2 times
                        // deletes the rows below. For a country at 3 with 2 servers, index 4 is
                        // removed twice, which clears rows 4 and 5. This relies on getServers()
                        // keeping the size it had when the country was expanded.
                        int i4 = i3 + 1;
                        int size2 = country.getServers().size();
                        for (int i5 = 0; i5 < size2; i5++) {
                            arrayList3.remove(i4);
                        }
                        serverAdapter.notifyItemRangeRemoved(i4, size2);
                        country.setExpanded(false);
                    } else {
                        int i6 = i3 + 1;
                        List<Server> servers = country.getServers();
                        arrayList3.addAll(i6, servers);
                        serverAdapter.notifyItemRangeInserted(i6, servers.size());
                        country.setExpanded(true);
                    }
                    break;
                }
                // Clicks on rows that are not countries do nothing.
                break;
        }
    }
}
