/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.database;

import android.util.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Profile {
    private static final Pattern URL = Pattern.compile("ss://[^\\s]+");
    private static final Pattern SIP002 = Pattern.compile("ss://([^@#]+)@([^:#/]+):(\\d+)/?(?:#(.*))?");

    public long id;
    public String name = "";
    public String host = "";
    public int remotePort;
    public String password = "";
    public String method = "";
    /** The packages that go through the proxy, one per line. */
    public String individual = "";
    public boolean proxyApps;
    public boolean bypass;
    public long userOrder;

    /** Every ss://userinfo@host:port#name link in the text, userinfo being Base64 of method:password. */
    public static List<Profile> findAllUrls(CharSequence data) {
        List<Profile> profiles = new ArrayList<>();
        Matcher links = URL.matcher(data == null ? "" : data);
        while (links.find()) {
            Matcher link = SIP002.matcher(links.group());
            if (!link.matches()) {
                continue;
            }
            String userInfo = new String(Base64.decode(link.group(1), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            int colon = userInfo.indexOf(':');
            if (colon < 0) {
                continue;
            }
            Profile profile = new Profile();
            profile.method = userInfo.substring(0, colon);
            profile.password = userInfo.substring(colon + 1);
            profile.host = link.group(2);
            profile.remotePort = Integer.parseInt(link.group(3));
            if (link.group(4) != null) {
                profile.name = URLDecoder.decode(link.group(4), StandardCharsets.UTF_8);
            }
            profiles.add(profile);
        }
        return profiles;
    }
}
