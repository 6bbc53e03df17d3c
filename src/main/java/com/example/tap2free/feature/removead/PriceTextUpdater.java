/*
 * Sets one price view of the remove-ad screen when run, picked by kind: 0 puts the text into
 * tvOneMonthPrice2 through the order_details string, 1 into tvOneMonthPrice, 2 into
 * tvSixMonthPrice, and any other kind shows a six-month price divided by six in tvMonthPriceText.
 * The fragment is read from the holder's fragment field at run time and every view is
 * null-checked, so a run after the bindings are cleared writes nothing.
 */
package com.example.tap2free.feature.removead;

import com.example.tap2free.R;

import timber.log.Timber;

import android.widget.TextView;

public final class PriceTextUpdater implements Runnable {
    public final ProductPriceLoader holder;
    public final String text;
    public final int kind;

    public PriceTextUpdater(ProductPriceLoader holder, String text, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RemoveAdFragment removeAdFragment = holder.fragment;
                TextView textView = removeAdFragment.tvOneMonthPrice2;
                if (textView != null) {
                    textView.setText(removeAdFragment.getString(R.string.order_details, text));
                    return;
                }
                return;
            case 1:
                TextView oneMonthPrice = holder.fragment.tvOneMonthPrice;
                if (oneMonthPrice != null) {
                    oneMonthPrice.setText(text);
                    return;
                }
                return;
            case 2:
                TextView sixMonthPrice = holder.fragment.tvSixMonthPrice;
                if (sixMonthPrice != null) {
                    sixMonthPrice.setText(text);
                    return;
                }
                return;
            default:
                // Shows the six-month price per month; retries with amount and currency swapped
                RemoveAdFragment fragment = holder.fragment;
                // Expects the amount and currency as two whitespace-separated tokens, e.g. "12,00
                // EUR" gives ["12,00", "EUR"]; a single token makes split[1] throw, and the catch
                // blocks absorb that.
                String[] split = text.split("\\s+");
                String perMonthText = "";
                try {
                    if (fragment.getActivity() != null) {
                        // Commas become dots before parsing, so "12,00 EUR" yields 12.0 / 6 = 2.0,
                        // formatted with two decimals in the default locale and followed by the
                        // currency and the month string, all inside parentheses.
                        perMonthText = "(" + String.format("%s %s", String.format("%.2f", Double.parseDouble(split[0].replaceAll(",", ".")) / 6.0d), split[1]) + fragment.getActivity().getString(R.string.month) + ")";
                    }
                } catch (Exception e) {
                    Timber.tag("RemoveAdFragment").w(e);
                    try {
                        if (fragment.getActivity() != null) {
                            // Handles currency-first text: "EUR 12,00" fails the first parse, then
                            // split[1] is parsed and split[0] is put after the amount, giving the
                            // same result as above.
                            perMonthText = "(" + String.format("%s %s", String.format("%.2f", Double.parseDouble(split[1].replaceAll(",", ".")) / 6.0d), split[0]) + fragment.getActivity().getString(R.string.month) + ")";
                        }
                    } catch (Exception e2) {
                        Timber.tag("RemoveAdFragment").w(e2);
                    }
                }
                // If both parses fail or no activity is attached, perMonthText stays empty and the
                // text is cleared.
                TextView monthPriceText = fragment.tvMonthPriceText;
                if (monthPriceText != null) {
                    monthPriceText.setText(perMonthText);
                    return;
                }
                return;
        }
    }
}
