/*
 * Starts a VPN connection from configuration text. The text is parsed into a profile, which is
 * then validated and given credentials and the caller's package name. The profile is registered as
 * the temporary profile and launched. Read and parse failures, as well as validation errors, are
 * rethrown as a RemoteException.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import java.io.IOException;
import java.io.StringReader;

import net.tap2free.R;

public class OpenVpnApi {
    public static void startVpnInternal(Context context, String config, String username, String password) throws RemoteException {
        ConfigParser configParser = new ConfigParser();
        try {
            configParser.parseConfig(new StringReader(config));
            VpnProfile convertProfile = configParser.convertProfile();
            convertProfile.mName = Build.MODEL;
            // checkProfile returns a string resource id, and any value other than no_error_found
            // is the resource of the error text to report.
            if (convertProfile.checkProfile(context) != R.string.no_error_found) {
                throw new RemoteException(context.getString(convertProfile.checkProfile(context)));
            }
            convertProfile.mProfileCreator = context.getPackageName();
            convertProfile.mUsername = username;
            convertProfile.mPassword = password;
            ProfileManager.setTemporaryProfile(convertProfile);
            VPNLaunchHelper.startOpenVpn(convertProfile, context);
        } catch (IOException | ConfigParser.ConfigParseError e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
