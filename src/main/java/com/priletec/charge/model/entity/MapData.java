/*
 * Carries an avatar string, an app version string and a file name, read-only, with nothing here
 * parsing or checking them.
 */
package com.priletec.charge.model.entity;

/**
 * 头像地址、版本信息
 */
public class MapData {

    private String Avatar;
    private String AppVersion;
    private String FileName;

    public String getAvatar() {
        return Avatar;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getFileName() {
        return FileName;
    }
}
