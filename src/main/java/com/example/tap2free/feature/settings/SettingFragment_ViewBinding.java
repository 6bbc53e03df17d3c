/*
 * Connects the settings fragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and hooks the default-server row to
 * onDefaultServerButtonClick through a debounced listener. unbind reverses this by nulling those
 * fields and removing the listener, and it refuses a second call because target is cleared on the
 * first.
 */
package com.example.tap2free.feature.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.tap2free.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View defaultServerButtonView;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so a layout change breaks binding at once rather than leaving a null field.
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.fragment_setting_server_name, "field 'tvServerName'", TextView.class);
    target.cbStartup = Utils.findRequiredViewAsType(source, R.id.fragment_setting_connect_to_startup_cb, "field 'cbStartup'", CheckBox.class);
    target.cbPingServer = Utils.findRequiredViewAsType(source, R.id.fragment_setting_ping_server_cb, "field 'cbPingServer'", CheckBox.class);
    target.cbMinClients = Utils.findRequiredViewAsType(source, R.id.fragment_setting_min_clients_cb, "field 'cbMinClients'", CheckBox.class);
    target.cbDisconnectNotify = Utils.findRequiredViewAsType(source, R.id.fragment_setting_disconnect_notify_cb, "field 'cbDisconnectNotify'", CheckBox.class);
    target.cbSortByPing = Utils.findRequiredViewAsType(source, R.id.fragment_setting_sort_by_ping, "field 'cbSortByPing'", CheckBox.class);
    // One lookup feeds both the field and the click handler. The view is kept in
    // defaultServerButtonView so the listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.fragment_setting_default_server_button, "field 'llDefServer' and method 'onDefaultServerButtonClick'");
    target.llDefServer = Utils.castView(view, R.id.fragment_setting_default_server_button, "field 'llDefServer'", LinearLayout.class);
    defaultServerButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultServerButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of writing to a fragment that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServerName = null;
    target.cbStartup = null;
    target.cbPingServer = null;
    target.cbMinClients = null;
    target.cbDisconnectNotify = null;
    target.cbSortByPing = null;
    target.llDefServer = null;

    // Removing the listener drops the row's reference to the anonymous listener, which holds the
    // fragment.
    defaultServerButtonView.setOnClickListener(null);
    defaultServerButtonView = null;
  }
}
