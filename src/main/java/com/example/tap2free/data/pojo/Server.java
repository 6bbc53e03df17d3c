/*
 * Describes one server both as a row in the servers table, keyed by a non-null ip, and as a Gson
 * object whose flag_url and map_url keys fill flagUrl and mapUrl. position, positionSS and config
 * are marked Ignore, so the table neither stores nor loads them, and they live only in the object.
 * Both Room and Gson build through the no-argument constructor, since the other constructor is
 * marked Ignore. The six-argument constructor leaves ping, type, local and mapUrl at their
 * defaults.
 */
package com.example.tap2free.data.pojo;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Only flagUrl and mapUrl carry SerializedName annotations.
 */
@Entity(tableName = "servers")
public class Server {
    private String name;
    private Status status;
    private Signal signal;
    @SerializedName(value = "flag_url")
    @ColumnInfo(name = "flag_url")
    private String flagUrl;
    @PrimaryKey
    @NonNull
    private String ip;
    @SerializedName(value = "map_url")
    @ColumnInfo(name = "map_url")
    private String mapUrl;
    private float ping;
    private String country;
    private int type;
    private int local;
    /**
     * Because this field is ignored, a value set here is not saved, and a row read back gives 0.
     */
    @Ignore
    private int position;
    @Ignore
    private String config;
    @Ignore
    private int positionSS;

    /**
     * Signal defaults to HIGH here, so JSON with no signal key keeps HIGH.
     */
    public Server() {
        signal = Signal.HIGH;
    }

    /**
     * pictureUrl fills flagUrl, and signal is stored as passed, so a null argument stays null
     * instead of defaulting to HIGH.
     */
    @Ignore
    public Server(String name, Status status, Signal signal, String pictureUrl, String ip, String config) {
        this.name = name;
        this.status = status;
        this.signal = signal;
        this.flagUrl = pictureUrl;
        this.ip = ip;
        this.config = config;
    }

    /**
     * Only name, status, signal and flagUrl are printed; ip, ping and the other fields are left
     * out.
     */
    @Override
    public String toString() {
        return "Server{" +
                "name='" + name + '\'' +
                ", status=" + status +
                ", signal=" + signal +
                ", flagUrl='" + flagUrl + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    public Signal getSignal() {
        return signal;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getIp() {
        return ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setSignal(Signal signal) {
        this.signal = signal;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public float getPing() {
        return ping;
    }

    public void setPing(float ping) {
        this.ping = ping;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public int getLocal() {
        return local;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPositionSS(int positionSS) {
        this.positionSS = positionSS;
    }

    public int getPositionSS() {
        return positionSS;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
