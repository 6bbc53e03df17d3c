package com.example.tap2free.feature.removead;



import timber.log.Timber;

import android.widget.TextView;

/**
 * Writes one price string into a fragment view chosen by kind: 0 is formatted into a resource
 * string, 1 and 2 are set raw, and any other value produces the per-month text. Each view is
 * null-checked because it may already be unbound when this runs.
 */
public final class PriceTextUpdater implements Runnable {
    public final ProductPriceLoader holder;
    public final String text;
    public final int kind;

    public PriceTextUpdater(ProductPriceLoader holder, String str, int i) {
        this.kind = i;
        this.holder = holder;
        this.text = str;
    }

    @Override
    public final void run() {
        String str = text;
        ProductPriceLoader holder = this.holder;
        switch (this.kind) {
            case 0:
                RemoveAdFragment removeAdFragment = holder.fragment;
                TextView textView = removeAdFragment.tvOneMonthPrice2;
                if (textView != null) {
                    textView.setText(removeAdFragment.getString(2131952193, str));
                    return;
                }
                return;
            case 1:
                TextView textView2 = holder.fragment.tvOneMonthPrice;
                if (textView2 != null) {
                    textView2.setText(str);
                    return;
                }
                return;
            case 2:
                TextView textView3 = holder.fragment.tvSixMonthPrice;
                if (textView3 != null) {
                    textView3.setText(str);
                    return;
                }
                return;
            default:
                // Shows the six-month price per month; retries with amount and currency swapped
                RemoveAdFragment removeAdFragment2 = holder.fragment;
                // Expects amount and currency separated by whitespace, in either order. For
                // example, "59,99 EUR" becomes 59.99 / 6 = 9.998, formatted "%.2f" to "10.00",
                // giving "(10.00 EUR" plus suffix ")". "%.2f" uses the default locale, so the
                // output may contain a comma.
                String[] split = str.split("\\s+");
                String str2 = "";
                try {
                    if (removeAdFragment2.getActivity() != null) {
                        str2 = "(" + String.format("%s %s", String.format("%.2f", Double.valueOf(Double.parseDouble(split[0].replaceAll(",", ".")) / 6.0d)), split[1]) + removeAdFragment2.getActivity().getString(2131951927) + ")";
                    }
                } catch (Exception e) {
                    Timber.tag("RemoveAdFragment").w(e);
                    try {
                        if (removeAdFragment2.getActivity() != null) {
                            str2 = "(" + String.format("%s %s", String.format("%.2f", Double.valueOf(Double.parseDouble(split[1].replaceAll(",", ".")) / 6.0d)), split[0]) + removeAdFragment2.getActivity().getString(2131951927) + ")";
                        }
                    } catch (Exception e2) {
                        Timber.tag("RemoveAdFragment").w(e2);
                    }
                }
                // If both parses fail or no activity is attached, str2 stays empty and the text is
                // cleared.
                TextView textView4 = removeAdFragment2.tvMonthPriceText;
                if (textView4 != null) {
                    textView4.setText(str2);
                    return;
                }
                return;
        }
    }
}
