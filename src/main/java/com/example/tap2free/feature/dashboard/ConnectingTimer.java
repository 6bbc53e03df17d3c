/*
 * Animates the dashboard's "connecting" label by wrapping the fragment's connecting text in one to
 * three dots every 300 ms. Each tick advances the dot counter it shares with the fragment. When
 * the label no longer shows that text, the tick restores the plain text and asks the fragment to
 * cancel the timer. When the full duration runs out, the label switches to the disconnect string.
 */
package com.example.tap2free.feature.dashboard;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import net.tap2free.R;

public final class ConnectingTimer extends CountDownTimer {

    public final DashboardFragment fragment;

    public ConnectingTimer(DashboardFragment fragment, long millisInFuture) {
        // The 300 ms interval sets the animation speed, and millisInFuture sets how long it may
        // run before onFinish fires.
        super(millisInFuture, 300L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String dot = "";
        try {
            int i = fragment.dotsCounter;
            // The counter goes up by one each tick, so the label cycles: 0 gives ".", 1 gives
            // "..", 2 gives "...", then 3 gives "." again.
            switch (i % 3) {
                case 0:
                    dot = ".";
                    break;
                case 1:
                    dot = "..";
                    break;
                case 2:
                    dot = "...";
                    break;
            }

            fragment.dotsCounter = i + 1;
            // Animation continues only while the label still contains the connecting text; any
            // other text on the label ends the animation below.
            if (!fragment.connectingText.isEmpty() && fragment.timerIndicator
                    .getText().toString().contains(fragment.connectingText)) {
                StringBuilder sb = new StringBuilder();
                sb.append(dot)
                        .append(fragment.connectingText)
                        .append(dot);
                String msg = sb.toString();
                // For dot ".." and text "Connecting", msg is "..Connecting.." and the transparent
                // span covers indices 0 to 2.
                int foregroundSpanStart = dot.length();
                SpannableString sp = new SpannableString(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(fragment.getResources()
                        .getColor(R.color.transparent));

                // The leading dots are made transparent so the text stays centered
                sp.setSpan(colorSpan, 0, foregroundSpanStart, 0);

                fragment.timerIndicator.setText(sp);
                return;
            }
            // Reached when connectingText is empty or the label now shows something else; the
            // timer is then cancelled.
            fragment.timerIndicator.setText(fragment.connectingText);
            fragment.stopConnectTimer();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFinish() {
        // Runs only if the timer was never cancelled, for example after the 60000 ms that
        // startConnectTimer passes.
        this.fragment.timerIndicator.setText(R.string.disconnect);
    }
}
