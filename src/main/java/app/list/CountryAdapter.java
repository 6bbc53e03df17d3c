/*
 * Gives a RecyclerView one row per ServerInfo constant, in declaration order, and forwards a
 * tapped row's country to the listener.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vpn.ServerInfo;
import countries.OnCountrySelectedListener;
import net.tap2free.R;

/**
 * Lists every country by name; a tap hands the country to the listener.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    private final OnCountrySelectedListener listener;

    public CountryAdapter(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        // The position indexes the enum's values directly, so position 0 is INDIA, shown as
        // "India".
        ServerInfo country = ServerInfo.values()[position];
        holder.name.setText(country.name);
        // Set on every bind, so a recycled row reports the country it now shows and not an earlier
        // one.
        holder.itemView.setOnClickListener(v -> listener.onCountrySelected(country));
    }

    @Override
    public int getItemCount() {
        // Five rows, one per constant; adding a constant adds a row.
        return ServerInfo.values().length;
    }

    /**
     * Holds the name view so binding does not search the row each time.
     */
    static final class CountryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CountryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.countryName);
        }
    }
}
