// Stand-in for Baidu Location SDK (a device, not served here and closed source): the request options; only the scan span is used.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
