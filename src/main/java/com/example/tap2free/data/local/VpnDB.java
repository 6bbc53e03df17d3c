package com.example.tap2free.data.local;

import app.server.dao.ServerDao;

import q1.p_2;

/**
 * Subclasses must supply the one accessor for server rows; VpnDB_Impl builds it lazily.
 */
public abstract class VpnDB extends p_2 {
    public abstract ServerDao getServerDao();
}
