// Replacement for com.corelibs (the app's MVP base library): a city shown by SelectCityView.
package com.corelibs.views.cityselect;

public interface ICity {
    String getCityName();

    String getInitial();
}
