package countries;

import app.vpn.ServerInfo;

/** Hears the country picked in the country list. */
public interface OnCountrySelectedListener {
    void onCountrySelected(ServerInfo country);
}
