/*
 * Builds a fixed, in-memory list of five Server entries, each with a display name, a Status, a
 * Signal, a flag image URL and an address. Every entry takes its last argument from d_2.a with the
 * same context and the same "client.ovpn" name, so all five share one source for that value.
 */
package com.example.tap2free.data;

import android.content.Context;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Signal;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.l.d_2;

import java.util.ArrayList;
import java.util.List;

public class MockServerProvider {

    public static List<Server> mockServers(Context context) {
        // A new list is built on each call and filled in the order of the add calls below, which
        // is the order callers see.
        List<Server> list = new ArrayList<>();

        list.add(new Server("Chorvatia, Random city", Status.FREE, Signal.BAD, "https://cdn.countryflags.com/thumbs/croatia/flag-400.png", "203.0.113.10", d_2.a(context, "client.ovpn")));
        list.add(new Server("Japon, Tokyo", Status.PRO, Signal.LOW, "https://i1.wp.com/blog.example/wp-content/uploads/2017/01/jp-300x170.png?resize=300%2C170&ssl=1", "203.0.113.11", d_2.a(context, "client.ovpn")));
        list.add(new Server("Iran, Kabul", Status.PERSONAL, Signal.MEDIUM, "https://static.webshopapp.com/shops/094414/files/054025310/india-flag-icon-free-download.jpg", "203.0.113.12", d_2.a(context, "client.ovpn")));

        list.add(new Server("Liberia, New York", Status.FREE, Signal.HIGH, "https://static.webshopapp.com/shops/094414/files/054365074/liberia-flag-icon-free-download.jpg", "203.0.113.13", d_2.a(context, "client.ovpn")));

        list.add(new Server("Italia, Milan", Status.PERSONAL, Signal.FAST, "http://flags.example/wp-content/uploads/2016/07/Italy-flag.png", "203.0.113.14", d_2.a(context, "client.ovpn")));

        return list;
    }
}
