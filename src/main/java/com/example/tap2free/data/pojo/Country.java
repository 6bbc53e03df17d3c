package com.example.tap2free.data.pojo;

import java.util.List;

/**
 * A country of the grouped server list: its flag, name and servers, shown expanded or not.
 */
public class Country {
    private final String flagUrl;
    private final String name;
    private final List<Server> servers;
    private boolean expanded;

    public Country(String flagUrl, String name, List<Server> servers) {
        this.flagUrl = flagUrl;
        this.name = name;
        this.servers = servers;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getName() {
        return name;
    }

    public List<Server> getServers() {
        return servers;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
